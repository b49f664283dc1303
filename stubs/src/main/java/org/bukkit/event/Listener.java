// Stand-in for the server's API (Bukkit): see README.md.
package org.bukkit.event;

/**
 * A holder of @EventHandler methods.
 */
public interface Listener {
}
