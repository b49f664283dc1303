/*
 * Spout custom block cb_DigBelow; in a program it digs earth or stone under the robot.
 */
package com.sollera.codeblocks.blocks;

import com.sollera.codeblocks.CodeBlocksPlugin;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class DigBelowBlock extends GenericCustomBlock {

	public DigBelowBlock(CodeBlocksPlugin plugin) {
		super(plugin, "cb_DigBelow");
	}

}
