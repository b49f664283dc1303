/*
 * Spout custom block cb_TurnLeft; in a program it turns the robot a quarter turn left.
 */
package com.sollera.codeblocks.blocks;

import com.sollera.codeblocks.CodeBlocksPlugin;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class TurnLeftBlock extends GenericCustomBlock {

	public TurnLeftBlock(CodeBlocksPlugin plugin) {
		super(plugin, "cb_TurnLeft");
	}

}
