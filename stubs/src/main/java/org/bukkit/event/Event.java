// Stand-in for the server's API (Bukkit): see README.md.
package org.bukkit.event;

/**
 * Something that happened on the server, handed to the listeners' @EventHandler methods.
 */
public abstract class Event {
}
