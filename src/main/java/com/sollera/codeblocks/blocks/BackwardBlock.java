/*
 * Spout custom block cb_Backward; in a laid program it steps the robot backward into air.
 */
package com.sollera.codeblocks.blocks;

import com.sollera.codeblocks.CodeBlocksPlugin;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class BackwardBlock extends GenericCustomBlock {

	public BackwardBlock(CodeBlocksPlugin plugin) {
		super(plugin, "cb_Backward");
	}

}
