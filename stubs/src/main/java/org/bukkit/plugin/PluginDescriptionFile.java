// Stand-in for the server's API (Bukkit): see README.md.
package org.bukkit.plugin;

/**
 * What a plug-in's plugin.yml says of it.
 */
public class PluginDescriptionFile {

	private final String name;
	private final String version;

	public PluginDescriptionFile(String name, String version) {
		this.name = name;
		this.version = version;
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getFullName() {
		return name + " v" + version;
	}
}
