/*
 * Spout custom block registered as cb_PickUpBlock; in a program the robot takes the block in
 * front.
 */
package com.sollera.codeblocks.blocks;

import com.sollera.codeblocks.CodeBlocksPlugin;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class PickUpBlock extends GenericCustomBlock {

	public PickUpBlock(CodeBlocksPlugin plugin) {
		super(plugin, "cb_PickUpBlock");
	}

}
