// Stand-in for the server's API (Spout): see README.md.
package org.getspout.spoutapi.block;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.getspout.spoutapi.material.CustomBlock;

/**
 * A block that may be a custom block. A place of air holds none.
 */
public class SpoutBlock extends Block {

	private CustomBlock customBlock;

	public SpoutBlock(World world, int x, int y, int z, Material type) {
		super(world, x, y, z, type);
	}

	public CustomBlock getCustomBlock() {
		return customBlock;
	}

	public void setCustomBlock(CustomBlock customBlock) {
		this.customBlock = customBlock;
	}

	@Override
	public void setType(Material type) {
		super.setType(type);
		if (type == Material.AIR) {
			customBlock = null;
		}
	}
}
