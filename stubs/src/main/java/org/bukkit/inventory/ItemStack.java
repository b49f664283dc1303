// Stand-in for the server's API (Bukkit): see README.md.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * A stack of items of one kind.
 */
public class ItemStack {

	private final Material type;
	private final int amount;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	@Override
	public String toString() {
		return amount + " x " + type;
	}
}
