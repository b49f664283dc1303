// Stand-in for the server's API (Bukkit): see README.md.
package org.bukkit.command;

/**
 * Whoever gives a command.
 */
public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String permission);
}
