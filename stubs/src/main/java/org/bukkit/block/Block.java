// Stand-in for the server's API (Bukkit): see README.md.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * One place of a world and what stands there. The world hands out one object a place.
 */
public class Block {

	private final World world;
	private final int x, y, z;
	private Material type;
	private String[] lines = { "", "", "", "" };

	protected Block(World world, int x, int y, int z, Material type) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.type = type;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
	}

	public Material getType() {
		return type;
	}

	//a sign's text goes when the place becomes anything else
	public void setType(Material type) {
		if (type != this.type) {
			lines = new String[] { "", "", "", "" };
		}
		this.type = type;
	}

	//a copy of what stands here: a Sign for a sign post
	public BlockState getState() {
		return type == Material.SIGN_POST ? new Sign(this, lines.clone()) : new BlockState(this);
	}

	void setLines(String[] lines) {
		this.lines = lines.clone();
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
