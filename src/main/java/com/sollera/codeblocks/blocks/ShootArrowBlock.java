/*
 * Spout custom block cb_ShootArrow; in a program the robot fires an arrow the way it faces.
 */
package com.sollera.codeblocks.blocks;

import com.sollera.codeblocks.CodeBlocksPlugin;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class ShootArrowBlock extends GenericCustomBlock {

	public ShootArrowBlock(CodeBlocksPlugin plugin) {
		super(plugin, "cb_ShootArrow");
	}

}
