// Stand-in for the server's API (Bukkit): see README.md.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

/**
 * A plug-in loaded from a jar; the server hands it the commands that its plugin.yml declares.
 */
public abstract class JavaPlugin extends Plugin {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
