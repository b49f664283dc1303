// Stand-in for the server's API (Bukkit): see README.md.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * A player wrote a sign; its lines stand on the sign once the listeners have seen them.
 */
public class SignChangeEvent extends BlockEvent {

	private final String[] lines;

	public SignChangeEvent(Block block, Player player, String[] lines) {
		super(block, player);
		this.lines = lines;
	}

	public String[] getLines() {
		return lines;
	}
}
