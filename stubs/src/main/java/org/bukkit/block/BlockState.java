// Stand-in for the server's API (Bukkit): see README.md.
package org.bukkit.block;

/**
 * A copy of what stands at a place when it was taken.
 */
public class BlockState {

	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
