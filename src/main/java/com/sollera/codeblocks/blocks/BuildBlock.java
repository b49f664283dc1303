/*
 * Spout custom block cb_Build; the sign above it names the material and, optionally, the side.
 */
package com.sollera.codeblocks.blocks;

import com.sollera.codeblocks.CodeBlocksPlugin;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class BuildBlock extends GenericCustomBlock {

	public BuildBlock(CodeBlocksPlugin plugin) {
		super(plugin, "cb_Build");
	}

}
