// Stand-in for the server's API (Spout): see README.md.
package org.getspout.spoutapi.gui;

/**
 * The plain Button.
 */
public class GenericButton extends Button {

	public GenericButton(String text) {
		super(text);
	}
}
