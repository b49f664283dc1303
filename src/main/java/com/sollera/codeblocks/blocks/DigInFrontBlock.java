/*
 * Spout custom block cb_DigInFront; in a program it digs earth or stone in front of the robot.
 */
package com.sollera.codeblocks.blocks;

import com.sollera.codeblocks.CodeBlocksPlugin;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class DigInFrontBlock extends GenericCustomBlock {

	public DigInFrontBlock(CodeBlocksPlugin plugin) {
		super(plugin, "cb_DigInFront");
	}

}
