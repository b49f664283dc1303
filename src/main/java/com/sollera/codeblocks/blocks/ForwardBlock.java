/*
 * Spout custom block cb_Forward; in a program it steps the robot one block the way it faces.
 */
package com.sollera.codeblocks.blocks;

import com.sollera.codeblocks.CodeBlocksPlugin;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class ForwardBlock extends GenericCustomBlock {

	public ForwardBlock(CodeBlocksPlugin plugin) {
		super(plugin, "cb_Forward");
	}

}
