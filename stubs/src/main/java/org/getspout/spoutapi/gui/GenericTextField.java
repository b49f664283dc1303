// Stand-in for the server's API (Spout): see README.md.
package org.getspout.spoutapi.gui;

/**
 * The plain TextField.
 */
public class GenericTextField extends TextField {

	public GenericTextField() {
	}
}
