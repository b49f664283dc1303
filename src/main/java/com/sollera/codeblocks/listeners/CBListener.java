/*
 * Reacts to block and sign events from players with the plugin's full permission, and to Spout
 * button clicks. Placing a Sense block sets up its branching blocks and breaking one removes them.
 * Placing a Robot block places that player's robot facing the player's direction. Writing a sign,
 * or right-clicking a sign post, whose first two lines are filled and which does not sit on a code
 * block registers a function on the player's machine. Button clicks on a Survey screen are
 * forwarded to that survey without any permission check.
 */
package com.sollera.codeblocks.listeners;

import com.sollera.codeblocks.CodeBlocksPlugin;
import com.sollera.codeblocks.gui.Survey;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.getspout.spoutapi.event.screen.ButtonClickEvent;
import org.getspout.spoutapi.gui.Screen;

public class CBListener implements Listener {

	private CodeBlocksPlugin plugin;

	public CBListener(CodeBlocksPlugin plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event) {

		Block b = event.getBlock();
		if (!event.getPlayer().hasPermission(CodeBlocksPlugin.PERMISSION_ALL))
			return;

		//add blocks to branching blocks for Sense blocks
		if (CodeBlocksPlugin.isCodeBlock("Sense", b)) {
			this.plugin.setupBranchBlocks(b);
		}

		if (CodeBlocksPlugin.isCodeBlock("Robot", b)) {
			// The robot takes the direction the player faces at the moment of placement.
			this.plugin.getPlayerMachine(event.getPlayer()).PlaceRobot(b, CodeBlocksPlugin.getPlayerDirection(event.getPlayer()));
		}

	}

	@EventHandler
	public void onSignChange(SignChangeEvent event) {

		if (!event.getPlayer().hasPermission(CodeBlocksPlugin.PERMISSION_ALL))
			return;

		Block b = event.getBlock();
		Player p = event.getPlayer();
		String[] lines = event.getLines();

		if (definesFunction(b, lines)) {
			// This is the same check and call as onPlayerInteract, so writing a sign and later
			// right-clicking it both reach AddFunction with the sign's first two lines.
			this.plugin.getPlayerMachine(p).AddFunction(b, lines[0], lines[1]);
		}

	}

	//right-clicking a sign registers its function
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {

		if (!event.getPlayer().hasPermission(CodeBlocksPlugin.PERMISSION_ALL))
			return;

		Block b = event.getClickedBlock();
		Player p = event.getPlayer();

		// getClickedBlock can be null for clicks in the air; the action test comes first and
		// short-circuits, so b is only read for RIGHT_CLICK_BLOCK. Only standing sign posts count,
		// not wall signs.
		if (event.getAction() == Action.RIGHT_CLICK_BLOCK && b.getType() == Material.SIGN_POST) {
			Sign s = (Sign) b.getState();
			String[] lines = s.getLines();
			if (definesFunction(b, lines)) {
				this.plugin.getPlayerMachine(p).AddFunction(b, lines[0], lines[1]);
			}
		}

	}

	/**
	 * Both of the first two lines must be non-empty. Signs sitting on a code block do not define a
	 * function, because the compiler reads those as the arguments of the block below.
	 */
	private static boolean definesFunction(Block sign, String[] lines) {
		// The one-argument isCodeBlock rejects a sign above any kind of code block.
		return (lines[0].length() > 0) && (lines[1].length() > 0) && !CodeBlocksPlugin.isCodeBlock(sign.getRelative(BlockFace.DOWN));
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {

		if (!event.getPlayer().hasPermission(CodeBlocksPlugin.PERMISSION_ALL))
			return;

		if (CodeBlocksPlugin.isCodeBlock("Sense", event.getBlock())) {
			// This mirrors onBlockPlace, which set up the branch blocks for a placed Sense block.
			CodeBlocksPlugin.removeBranchingBlock(event.getBlock());
		}

	}

	//forwards button clicks to the survey GUI
	@EventHandler
	public void onEvent(ButtonClickEvent event) {

		// The check is on the screen type only, so a click by any player on a Survey reaches
		// onClick.
		Screen screen = event.getScreen();
		if (screen instanceof Survey) {
			((Survey) screen).onClick(event.getButton());
		}

	}

}
