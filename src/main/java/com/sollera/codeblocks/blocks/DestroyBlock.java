/*
 * Spout custom block cb_Destroy; in a program it removes whatever block stands in front.
 */
package com.sollera.codeblocks.blocks;

import com.sollera.codeblocks.CodeBlocksPlugin;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class DestroyBlock extends GenericCustomBlock {

	public DestroyBlock(CodeBlocksPlugin plugin) {
		super(plugin, "cb_Destroy");
	}

}
