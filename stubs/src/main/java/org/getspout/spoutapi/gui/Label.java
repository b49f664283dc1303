// Stand-in for the server's API (Spout): see README.md.
package org.getspout.spoutapi.gui;

/**
 * A line or more of text.
 */
public class Label extends Widget {

	private final String text;
	private float scale = 1;

	public Label(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public Label setScale(float scale) {
		this.scale = scale;
		return this;
	}
}
