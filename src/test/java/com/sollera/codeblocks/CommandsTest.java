/*
 * Checks the /cb commands end to end on a fresh server for each test, with files kept under a
 * temporary directory. The tests cover enabling from the plugin description, saving on stop, and
 * the replies for help and bad input. They also cover refusal of a player without permission, the
 * compass letter taken from yaw, the inventory that /cb blocks hands out, clamping of the speed,
 * and the counts that stats reports. Each test drives the server with the same text lines a player
 * would type.
 */
package com.sollera.codeblocks;

import static com.sollera.codeblocks.TestHost.ROBOT;
import static com.sollera.codeblocks.TestHost.at;
import static com.sollera.codeblocks.TestHost.lastMessage;
import static com.sollera.codeblocks.TestHost.lay;
import static com.sollera.codeblocks.TestHost.perform;
import static com.sollera.codeblocks.TestHost.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.GameServer;

class CommandsTest {

	@TempDir
	Path dir;

	@Test
	void enablesThroughPluginYmlAndSavesOnStop() throws Exception {
		GameServer game = start(dir, lay(0, "program|walk"));
		assertEquals("CodeBlocks v1.0", game.plugin.getDescription().getFullName());
		game.server.stop();
		// Stopping the server writes each function as namespace.name.func, plus a status.sav, into
		// a folder named after the player.
		assertTrue(Files.exists(dir.resolve("bob/program.walk.func")));
		assertTrue(Files.exists(dir.resolve("bob/status.sav")));
	}

	@Test
	void helpAndCommandErrors() throws Exception {
		GameServer game = start(dir);
		perform(game, "/cb help");
		assertTrue(lastMessage(game).startsWith("&aCodeBlocks Commands:"));
		perform(game, "/cb");
		assertEquals("[CB Error] Missing commands", lastMessage(game));
		perform(game, "/cb nonsense");
		assertEquals("[CB Error] Unrecognized command nonsense", lastMessage(game));
	}

	@Test
	void playerWithoutPermissionIsRefused() throws Exception {
		// Unlike the test player, the guest lacks the permission, so the command, the Sense
		// placement and the sign are all refused.
		GameServer game = start(dir, new String[] { "/cb blocks" });
		Player guest = new Player("guest", new Location(game.world, 0, 64, 0));
		game.server.dispatchCommand(guest, "cb blocks");
		assertEquals(List.of("[CB Error] You do not have permission to use CodeBlocks"), guest.getMessages());
		Block sense = game.world.getBlockAt(0, 64, 1);
		CodeBlocksPlugin.PlaceCustomBlock(sense, ((CodeBlocksPlugin) game.plugin).senseBlock);
		game.server.getPluginManager().callEvent(new BlockPlaceEvent(sense, guest));
		// A Sense at 0 64 1 would lay a positive marker at 0 63 2; it stays grass, so the guest's
		// placement was ignored.
		assertEquals("GRASS", at(game, 0, 63, 2));
		// The guest's sign defines no function, so stats still reports 0.
		game.server.getPluginManager().callEvent(new SignChangeEvent(game.world.getBlockAt(2, 64, 0), guest, new String[] { "program", "x", "", "" }));
		perform(game, "/cb stats");
		assertTrue(lastMessage(game).endsWith("have 0 functions stored"));
	}

	@Test
	void compassFollowsYaw() throws Exception {
		GameServer game = start(dir, new String[] { "face 180", "/cb compass" });
		assertEquals("[CB] You are facing E", lastMessage(game));
		perform(game, "face -45", "/cb compass");
		assertEquals("[CB] You are facing W", lastMessage(game));
	}

	@Test
	void blocksClearsInventoryThenFillsIt() throws Exception {
		GameServer game = start(dir);
		game.player.getInventory().addItem(new ItemStack(Material.DIRT, 3));
		perform(game, "/cb blocks");
		List<ItemStack> items = game.player.getInventory().getContents();
		// There are 19 stacks: 18 distinct code blocks of 64 each, with the robot first, plus one
		// sign. The 3 dirt added earlier are gone.
		assertEquals(19, items.size());
		assertEquals("64 x cb_Robot", items.get(0).toString());
		assertEquals(1, items.stream().filter(i -> i.getType() == Material.SIGN).count());
		assertEquals(18, items.stream().map(ItemStack::toString).filter(s -> s.startsWith("64 x cb_")).distinct().count());
	}

	@Test
	void speedBelowOneBecomesOneTickAStep() throws Exception {
		// The speed -3 is reported as 1, so two Forward steps from 10 64 10 northward reach z 8
		// within 3 ticks.
		GameServer game = start(dir, ROBOT, lay(0, "program|walk", "Forward", "Forward"), new String[] { "/cb speed -3" });
		assertEquals("[CB] Robot speed set to 1", lastMessage(game));
		perform(game, "/cb run walk", "tick 3");
		assertEquals("cb_Robot", at(game, 10, 64, 8));
	}

	@Test
	void statsCountRunsAndFunctions() throws Exception {
		GameServer game = start(dir, ROBOT, lay(0, "program|walk", "Forward"), lay(2, "lib|turn", "TurnLeft"));
		perform(game, "/cb run walk", "/cb stats");
		// The single run is counted, and both program.walk and lib.turn are stored.
		assertEquals("You have executed a program 1 times and have 2 functions stored", lastMessage(game));
	}
}
