/*
 * Spout custom block cb_Sense; its sign names a material, and placing it lays branch markers.
 */
package com.sollera.codeblocks.blocks;

import com.sollera.codeblocks.CodeBlocksPlugin;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class SenseBlock extends GenericCustomBlock {

	public SenseBlock(CodeBlocksPlugin plugin) {
		super(plugin, "cb_Sense");
	}

}
