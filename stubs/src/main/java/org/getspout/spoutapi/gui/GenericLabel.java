// Stand-in for the server's API (Spout): see README.md.
package org.getspout.spoutapi.gui;

/**
 * The plain Label.
 */
public class GenericLabel extends Label {

	public GenericLabel(String text) {
		super(text);
	}
}
