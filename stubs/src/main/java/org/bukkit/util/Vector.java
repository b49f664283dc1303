// Stand-in for the server's API (Bukkit): see README.md.
package org.bukkit.util;

/**
 * A direction or a speed in three axes.
 */
public class Vector {

	private final double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ", " + z + ")";
	}
}
