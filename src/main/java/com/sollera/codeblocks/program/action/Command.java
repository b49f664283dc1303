/*
 * Base for single robot primitives. Their program text is just their toString name, and their
 * indicator is one block above the source block.
 */
package com.sollera.codeblocks.program.action;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

public abstract class Command extends Action {

	public Command(Block b) {
		super(b);
	}

	@Override
	public String toProgramText() {
		return toString();
	}

	@Override
	public Block getIndicatorBlock() {
		return block.getRelative(BlockFace.UP);
	}

}
