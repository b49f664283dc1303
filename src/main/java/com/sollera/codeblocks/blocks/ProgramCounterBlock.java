/*
 * Spout custom block named cb_ProgramCounter, registered with the plugin that constructs it, which
 * is the only setup it does.
 */
package com.sollera.codeblocks.blocks;

import com.sollera.codeblocks.CodeBlocksPlugin;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class ProgramCounterBlock extends GenericCustomBlock {

	public ProgramCounterBlock(CodeBlocksPlugin plugin) {
		super(plugin, "cb_ProgramCounter");
	}

}
