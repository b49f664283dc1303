// Stand-in for the server's API (Spout): see README.md.
package org.getspout.spoutapi.material;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.getspout.spoutapi.block.SpoutBlock;

/**
 * Puts custom blocks in the world and takes them away.
 */
public class MaterialManager {

	//the place becomes the custom block, on a solid material
	public void overrideBlock(Block block, CustomBlock customBlock) {
		block.setType(Material.STONE);
		((SpoutBlock) block).setCustomBlock(customBlock);
	}

	//forgets the custom block; the material stays as it is
	public void removeBlockOverride(Block block) {
		((SpoutBlock) block).setCustomBlock(null);
	}
}
