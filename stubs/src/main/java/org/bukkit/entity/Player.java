// Stand-in for the server's API (Bukkit): see README.md.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/**
 * A player: its messages are printed and kept, and it points at the block it was last told to
 * look at, as the stand-in traces no rays.
 */
public class Player implements CommandSender {

	private final String name;
	private final Location location;
	private final Set<String> permissions;
	private final List<String> messages = new ArrayList<String>();
	private final PlayerInventory inventory = new PlayerInventory();
	private Block target;

	public Player(String name, Location location, String... permissions) {
		this.name = name;
		this.location = location;
		this.permissions = Set.of(permissions);
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(message);
	}

	public List<String> getMessages() {
		return messages;
	}

	@Override
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	//the player's own location: setting its yaw turns the player
	public Location getLocation() {
		return location;
	}

	public Block getTargetBlock(Set<?> transparent, int maxDistance) {
		return target;
	}

	public void lookAt(Block target) {
		this.target = target;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}
}
