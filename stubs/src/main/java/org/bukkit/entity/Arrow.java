// Stand-in for the server's API (Bukkit): see README.md.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

/**
 * An arrow in flight: where it was shot from and the way it heads. The stand-in does not move it.
 */
public class Arrow {

	private final Location location;
	private final Vector velocity;

	public Arrow(Location location, Vector velocity) {
		this.location = location;
		this.velocity = velocity;
	}

	public Location getLocation() {
		return location;
	}

	public Vector getVelocity() {
		return velocity;
	}
}
