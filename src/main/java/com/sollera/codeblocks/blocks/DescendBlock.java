/*
 * Spout custom block cb_Descend; in a program it moves the robot one block down into air.
 */
package com.sollera.codeblocks.blocks;

import com.sollera.codeblocks.CodeBlocksPlugin;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class DescendBlock extends GenericCustomBlock {

	public DescendBlock(CodeBlocksPlugin plugin) {
		super(plugin, "cb_Descend");
	}

}
