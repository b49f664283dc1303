/*
 * Spout custom block cb_Ascend; in a laid program it moves the robot one block up.
 */
package com.sollera.codeblocks.blocks;

import com.sollera.codeblocks.CodeBlocksPlugin;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class AscendBlock extends GenericCustomBlock {

	public AscendBlock(CodeBlocksPlugin plugin) {
		super(plugin, "cb_Ascend");
	}

}
