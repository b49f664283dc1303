/*
 * Spout custom block cb_NegativeBranch; placing a Sense block lays two of these a level below it,
 * to its east.
 */
package com.sollera.codeblocks.blocks;

import com.sollera.codeblocks.CodeBlocksPlugin;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class NegativeBranchBlock extends GenericCustomBlock {

	public NegativeBranchBlock(CodeBlocksPlugin plugin) {
		super(plugin, "cb_NegativeBranch");
	}

}
