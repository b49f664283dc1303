// Stand-in for the server's API (Spout): see README.md.
package org.getspout.spoutapi.gui;

/**
 * A field the player types into.
 */
public class TextField extends Widget {

	private String text = "";
	private int tabIndex, maximumLines, maximumCharacters;
	private Color fieldColor;

	/**
	 * Only setText changes it here; in Spout, the player's typing does too.
	 */
	public String getText() {
		return text;
	}

	public TextField setText(String text) {
		this.text = text;
		return this;
	}

	public TextField setTabIndex(int tabIndex) {
		this.tabIndex = tabIndex;
		return this;
	}

	public TextField setFieldColor(Color fieldColor) {
		this.fieldColor = fieldColor;
		return this;
	}

	public TextField setMaximumLines(int maximumLines) {
		this.maximumLines = maximumLines;
		return this;
	}

	public TextField setMaximumCharacters(int maximumCharacters) {
		this.maximumCharacters = maximumCharacters;
		return this;
	}
}
