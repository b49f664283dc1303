// Stand-in for the server's API (Bukkit): see README.md.
package org.bukkit;

/**
 * Block and item kinds: those the plug-in names, and a few a player may write on a Build sign.
 */
public enum Material {
	AIR, GRASS, DIRT, STONE, COBBLESTONE, SAND, GRAVEL, WOOD, GLASS, TNT, CROPS, SIGN, SIGN_POST;

	//null for a name that is no material
	public static Material getMaterial(String name) {
		for (Material m : values()) {
			if (m.name().equals(name)) {
				return m;
			}
		}
		return null;
	}
}
