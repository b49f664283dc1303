// Stand-in for the server's API (Spout): see README.md.
package org.getspout.spoutapi.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.getspout.spoutapi.gui.InGameHUD;

/**
 * A player with a Spout client, whose screen can show popups.
 */
public class SpoutPlayer extends Player {

	private final InGameHUD mainScreen = new InGameHUD();

	public SpoutPlayer(String name, Location location, String... permissions) {
		super(name, location, permissions);
	}

	public InGameHUD getMainScreen() {
		return mainScreen;
	}
}
