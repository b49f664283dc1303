// Stand-in for the server's API (Bukkit): see README.md.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * A player is breaking a block.
 */
public class BlockBreakEvent extends BlockEvent {

	public BlockBreakEvent(Block block, Player player) {
		super(block, player);
	}
}
