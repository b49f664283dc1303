// Stand-in for the server's API (Spout): see README.md.
package org.getspout.spoutapi.gui;

/**
 * Which widgets are drawn first.
 */
public enum RenderPriority {
	Highest
}
