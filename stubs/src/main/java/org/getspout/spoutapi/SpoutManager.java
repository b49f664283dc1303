// Stand-in for the server's API (Spout): see README.md.
package org.getspout.spoutapi;

import org.getspout.spoutapi.material.MaterialManager;

/**
 * Where a plug-in finds Spout's managers.
 */
public class SpoutManager {

	private static final MaterialManager MATERIAL_MANAGER = new MaterialManager();

	public static MaterialManager getMaterialManager() {
		return MATERIAL_MANAGER;
	}
}
