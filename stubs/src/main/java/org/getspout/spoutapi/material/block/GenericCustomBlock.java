// Stand-in for the server's API (Spout): see README.md.
package org.getspout.spoutapi.material.block;

import org.bukkit.plugin.Plugin;
import org.getspout.spoutapi.material.CustomBlock;

/**
 * The base of a plug-in's own custom blocks; no textures.
 */
public class GenericCustomBlock extends CustomBlock {

	public GenericCustomBlock(Plugin plugin, String name) {
		super(name);
	}
}
