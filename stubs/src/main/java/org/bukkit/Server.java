// Stand-in for the server's API (Bukkit): see README.md.
package org.bukkit;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * A server with one world, named "world". It loads a plug-in from the plugin.yml on the class
 * path, hands it the commands that file declares, and disables it when it stops.
 */
public class Server {

	private final World world = new World("world");
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<Plugin> plugins = new ArrayList<Plugin>();
	private final Map<String, JavaPlugin> commands = new HashMap<String, JavaPlugin>();

	public String getName() {
		return "Stand-in server";
	}

	public String getIp() {
		return "127.0.0.1";
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	//reads plugin.yml (name, version, main, commands), builds the main class and enables it
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin() throws IOException, ReflectiveOperationException {
		Map<String, Object> yml;
		try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("plugin.yml")) {
			if (in == null) {
				throw new IOException("No plugin.yml on the class path");
			}
			yml = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.initialize(this, new PluginDescriptionFile((String) yml.get("name"), String.valueOf(yml.get("version"))));
		Map<String, Object> declared = (Map<String, Object>) yml.getOrDefault("commands", Map.of());
		for (String command : declared.keySet()) {
			commands.put(command, plugin);
		}
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	//a command line without its slash, such as "cb run square"
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		JavaPlugin plugin = commands.get(words[0]);
		if (plugin == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void stop() {
		for (Plugin plugin : plugins) {
			plugin.onDisable();
		}
		plugins.clear();
	}
}
