// Stand-in for the server's API (Spout): see README.md.
package org.getspout.spoutapi.gui;

/**
 * A thing on a screen: a plain holder of what is set on it.
 */
public class Widget {

	private int x, y, width, height;
	private boolean visible = true, dirty;
	private String tooltip = "";
	private RenderPriority priority;

	public Widget setX(int x) {
		this.x = x;
		return this;
	}

	public Widget setY(int y) {
		this.y = y;
		return this;
	}

	public Widget setWidth(int width) {
		this.width = width;
		return this;
	}

	public Widget setHeight(int height) {
		this.height = height;
		return this;
	}

	public Widget setVisible(boolean visible) {
		this.visible = visible;
		return this;
	}

	public boolean isVisible() {
		return visible;
	}

	public Widget setDirty(boolean dirty) {
		this.dirty = dirty;
		return this;
	}

	public Widget setTooltip(String tooltip) {
		this.tooltip = tooltip;
		return this;
	}

	public Widget setPriority(RenderPriority priority) {
		this.priority = priority;
		return this;
	}
}
