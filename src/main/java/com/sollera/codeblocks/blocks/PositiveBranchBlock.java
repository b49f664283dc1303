/*
 * Spout custom block cb_PositiveBranch; placing a Sense block lays two of these a level below it,
 * to its south.
 */
package com.sollera.codeblocks.blocks;

import com.sollera.codeblocks.CodeBlocksPlugin;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class PositiveBranchBlock extends GenericCustomBlock {

	public PositiveBranchBlock(CodeBlocksPlugin plugin) {
		super(plugin, "cb_PositiveBranch");
	}

}
