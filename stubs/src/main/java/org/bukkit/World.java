// Stand-in for the server's API (Bukkit): see README.md.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.util.Vector;
import org.getspout.spoutapi.block.SpoutBlock;

/**
 * A flat world: every place below y = 64 starts as GRASS, every other as AIR. Each place has one
 * block object, made when first asked for, so a change made through it is seen by every caller.
 */
public class World {

	public static final int GROUND = 64;

	private final String name;
	private final Map<List<Integer>, SpoutBlock> blocks = new HashMap<List<Integer>, SpoutBlock>();
	private final List<Arrow> entities = new ArrayList<Arrow>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(List.of(x, y, z), k -> new SpoutBlock(this, x, y, z, y < GROUND ? Material.GRASS : Material.AIR));
	}

	public Arrow spawnArrow(Location location, Vector direction, float speed, float spread) {
		Arrow arrow = new Arrow(location, direction);
		entities.add(arrow);
		System.out.println("[World] Arrow shot from " + location + " heading " + direction);
		return arrow;
	}

	public List<Arrow> getEntities() {
		return entities;
	}
}
