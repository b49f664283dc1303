/*
 * Spout custom block cb_TurnRight; in a program it turns the robot a quarter turn to the right.
 */
package com.sollera.codeblocks.blocks;

import com.sollera.codeblocks.CodeBlocksPlugin;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class TurnRightBlock extends GenericCustomBlock {

	public TurnRightBlock(CodeBlocksPlugin plugin) {
		super(plugin, "cb_TurnRight");
	}

}
