// Stand-in for the server's API (Spout): see README.md.
package org.getspout.spoutapi.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.getspout.spoutapi.material.CustomBlock;

/**
 * A stack of custom blocks.
 */
public class SpoutItemStack extends ItemStack {

	private final CustomBlock customBlock;

	public SpoutItemStack(CustomBlock customBlock, int amount) {
		super(Material.STONE, amount);
		this.customBlock = customBlock;
	}

	public CustomBlock getCustomBlock() {
		return customBlock;
	}

	@Override
	public String toString() {
		return getAmount() + " x " + customBlock.getName();
	}
}
