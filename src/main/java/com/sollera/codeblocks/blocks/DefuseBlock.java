/*
 * Spout custom block cb_Defuse; in a program it clears TNT in front of the robot.
 */
package com.sollera.codeblocks.blocks;

import com.sollera.codeblocks.CodeBlocksPlugin;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class DefuseBlock extends GenericCustomBlock {

	public DefuseBlock(CodeBlocksPlugin plugin) {
		super(plugin, "cb_Defuse");
	}

}
