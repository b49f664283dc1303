// Stand-in for the server's API (Bukkit): see README.md.
package org.bukkit.plugin;

import org.bukkit.Server;

/**
 * A plug-in as the server holds it: the server hands it itself and its plugin.yml, then enables it.
 */
public abstract class Plugin {

	private Server server;
	private PluginDescriptionFile description;

	public final void initialize(Server server, PluginDescriptionFile description) {
		this.server = server;
		this.description = description;
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
