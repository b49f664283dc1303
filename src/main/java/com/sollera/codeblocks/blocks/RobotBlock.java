/*
 * Spout custom block cb_Robot; it marks the spot where a player's robot stands in the world.
 */
package com.sollera.codeblocks.blocks;

import com.sollera.codeblocks.CodeBlocksPlugin;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class RobotBlock extends GenericCustomBlock {

	public RobotBlock(CodeBlocksPlugin plugin) {
		super(plugin, "cb_Robot");
	}

}
