// Stand-in for the server's API (Spout): see README.md.
package org.getspout.spoutapi.gui;

/**
 * A coloured area.
 */
public class Gradient extends Widget {

	private final Color color;

	public Gradient(Color color) {
		this.color = color;
	}
}
