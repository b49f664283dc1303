// Stand-in for the server's API (Spout): see README.md.
package org.getspout.spoutapi.gui;

/**
 * A colour from red, green and blue, 0 to 255 each.
 */
public class Color {

	private final int red, green, blue;

	public Color(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}
}
