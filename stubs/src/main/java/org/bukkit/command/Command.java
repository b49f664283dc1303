// Stand-in for the server's API (Bukkit): see README.md.
package org.bukkit.command;

/**
 * A command that a plug-in declares in its plugin.yml.
 */
public class Command {

	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
