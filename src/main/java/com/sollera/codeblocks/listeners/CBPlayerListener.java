/*
 * Listener that only keeps the plugin instance it was built with and handles no events.
 */
package com.sollera.codeblocks.listeners;

import com.sollera.codeblocks.CodeBlocksPlugin;

import org.bukkit.event.Listener;

public class CBPlayerListener implements Listener {
	
	//tie to plugin instance
	private final CodeBlocksPlugin plugin;
	
	public CBPlayerListener(CodeBlocksPlugin instance) {
		plugin = instance;
	}
	
}
