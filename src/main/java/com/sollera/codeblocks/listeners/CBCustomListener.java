/*
 * Event listener with no handlers; its constructor ignores the plugin argument.
 */
package com.sollera.codeblocks.listeners;

import com.sollera.codeblocks.CodeBlocksPlugin;

import org.bukkit.event.Listener;

public class CBCustomListener implements Listener {

	public CBCustomListener(CodeBlocksPlugin plugin) {
	}

}
