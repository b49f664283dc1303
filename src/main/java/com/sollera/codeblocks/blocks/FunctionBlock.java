/*
 * Spout custom block cb_Function; the sign above it names the function that a program calls.
 */
package com.sollera.codeblocks.blocks;

import com.sollera.codeblocks.CodeBlocksPlugin;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class FunctionBlock extends GenericCustomBlock {

	public FunctionBlock(CodeBlocksPlugin plugin) {
		super(plugin, "cb_Function");
	}

}
