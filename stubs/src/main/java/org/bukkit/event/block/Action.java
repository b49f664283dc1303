// Stand-in for the server's API (Bukkit): see README.md.
package org.bukkit.event.block;

/**
 * What a player did with a mouse button.
 */
public enum Action {
	RIGHT_CLICK_BLOCK
}
