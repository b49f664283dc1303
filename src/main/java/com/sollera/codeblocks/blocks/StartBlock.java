/*
 * Spout custom block cb_Start; players are not given it, and a program holding it fails to run.
 */
package com.sollera.codeblocks.blocks;

import com.sollera.codeblocks.CodeBlocksPlugin;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class StartBlock extends GenericCustomBlock {

	public StartBlock(CodeBlocksPlugin plugin) {
		super(plugin, "cb_Start");
	}

}
