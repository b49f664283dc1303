// Stand-in for the server's API (Spout): see README.md.
package org.getspout.spoutapi.gui;

/**
 * The plain Gradient.
 */
public class GenericGradient extends Gradient {

	public GenericGradient(Color color) {
		super(color);
	}
}
