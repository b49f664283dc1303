// Stand-in for the server's API (Spout): see README.md.
package org.getspout.spoutapi.gui;

/**
 * A button, known by the text on it.
 */
public class Button extends Label {

	private Color hoverColor;

	public Button(String text) {
		super(text);
	}

	public Button setHoverColor(Color hoverColor) {
		this.hoverColor = hoverColor;
		return this;
	}
}
