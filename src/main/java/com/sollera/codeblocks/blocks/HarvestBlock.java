/*
 * Spout custom block cb_Harvest; in a program it clears crops in front of the robot.
 */
package com.sollera.codeblocks.blocks;

import com.sollera.codeblocks.CodeBlocksPlugin;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class HarvestBlock extends GenericCustomBlock {

	public HarvestBlock(CodeBlocksPlugin plugin) {
		super(plugin, "cb_Harvest");
	}

}
