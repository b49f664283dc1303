// Stand-in for the server's API (Spout): see README.md.
package org.getspout.spoutapi.gui;

/**
 * A screen shown over the game.
 */
public class GenericPopup extends Screen {

	private boolean transparent;

	public GenericPopup setTransparent(boolean transparent) {
		this.transparent = transparent;
		return this;
	}
}
