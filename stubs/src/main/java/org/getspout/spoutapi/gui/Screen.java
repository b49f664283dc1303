// Stand-in for the server's API (Spout): see README.md.
package org.getspout.spoutapi.gui;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * A screen and the widgets attached to it, in the order they were attached.
 */
public class Screen extends Widget {

	private final List<Widget> widgets = new ArrayList<Widget>();

	public Screen attachWidgets(Plugin plugin, Widget... widgets) {
		this.widgets.addAll(List.of(widgets));
		return this;
	}

	public List<Widget> getAttachedWidgets() {
		return widgets;
	}
}
