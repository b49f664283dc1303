/*
 * Spout custom block registered as cb_PlaceBlock; in a program the robot puts its carried block
 * down.
 */
package com.sollera.codeblocks.blocks;

import com.sollera.codeblocks.CodeBlocksPlugin;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class PlaceBlock extends GenericCustomBlock {

	public PlaceBlock(CodeBlocksPlugin plugin) {
		super(plugin, "cb_PlaceBlock");
	}

}
