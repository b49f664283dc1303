// Stand-in for the server's API (Bukkit): see README.md.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

/**
 * A player's inventory, a stack a slot.
 */
public class PlayerInventory {

	private final List<ItemStack> contents = new ArrayList<ItemStack>();

	public void clear() {
		contents.clear();
	}

	public void addItem(ItemStack... items) {
		contents.addAll(List.of(items));
	}

	public List<ItemStack> getContents() {
		return contents;
	}
}
