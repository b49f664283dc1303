// Stand-in for the server's API (Bukkit): see README.md.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * A player placed a block.
 */
public class BlockPlaceEvent extends BlockEvent {

	public BlockPlaceEvent(Block block, Player player) {
		super(block, player);
	}
}
