// Stand-in for the server's API (Spout): see README.md.
package org.getspout.spoutapi.event.screen;

import org.bukkit.event.Event;
import org.getspout.spoutapi.gui.Button;
import org.getspout.spoutapi.gui.Screen;

/**
 * A player clicked a button on a screen.
 */
public class ButtonClickEvent extends Event {

	private final Screen screen;
	private final Button button;

	public ButtonClickEvent(Screen screen, Button button) {
		this.screen = screen;
		this.button = button;
	}

	public Screen getScreen() {
		return screen;
	}

	public Button getButton() {
		return button;
	}
}
