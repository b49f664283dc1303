// Stand-in for the server's API (Spout): see README.md.
package org.getspout.spoutapi.material;

/**
 * A block kind that a plug-in adds, known by its name.
 */
public class CustomBlock {

	private final String name;

	public CustomBlock(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
