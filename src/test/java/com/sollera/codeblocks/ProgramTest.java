/*
 * Drives whole programs through command lines, starting a fresh server on a temporary directory
 * for each test. A function is laid as a header sign followed by code blocks, then run, paused,
 * saved or shifted. Each test then checks the world, the player's last message and the posts that
 * reached the research log. A leading Forward in the error cases shows that a faulty program is
 * rejected before any step moves the robot.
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

import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.block.Sign;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.GameServer;

/**
 * Functions, Sense markers, run errors, pause, resume and stop, save and load, shift and unshift.
 */
class ProgramTest {

	@TempDir
	Path dir;

	@Test
	void signsDefineFunctionsButNotOnCodeBlocks() throws Exception {
		// The lib|b sign at 2 65 1 sits on top of the Forward block, so it defines nothing.
		// Clicking it still adds nothing until the block beneath is broken.
		GameServer game = start(dir, new String[] { "/cb blocks", "sign 0 64 0 program|a", "place 2 64 1 cb_Forward", "sign 2 65 1 lib|b", "/cb stats" });
		assertTrue(lastMessage(game).endsWith("have 1 functions stored"));
		perform(game, "click 2 65 1", "/cb stats");
		assertTrue(lastMessage(game).endsWith("have 1 functions stored"));
		perform(game, "break 2 64 1", "click 2 65 1", "/cb stats");
		assertTrue(lastMessage(game).endsWith("have 2 functions stored"));
	}

	@Test
	void senseBlockLaysBranchMarkersAndBreakingItTurnsThemToGrass() throws Exception {
		// For a Sense at 3 64 3, positive markers go one level down at z 4 and 5, and negative
		// markers go at x 4 on z 3 and 4.
		GameServer game = start(dir, new String[] { "/cb blocks", "place 3 64 3 cb_Sense" });
		assertEquals("cb_PositiveBranch", at(game, 3, 63, 4));
		assertEquals("cb_PositiveBranch", at(game, 3, 63, 5));
		assertEquals("cb_NegativeBranch", at(game, 4, 63, 3));
		assertEquals("cb_NegativeBranch", at(game, 4, 63, 4));
		perform(game, "break 3 64 3");
		for (int[] p : new int[][] { { 3, 63, 4 }, { 3, 63, 5 }, { 4, 63, 3 }, { 4, 63, 4 } }) {
			assertEquals("GRASS", at(game, p[0], p[1], p[2]));
		}
	}

	@Test
	void eachRunErrorIsToldAndRunsNothing() throws Exception {
		GameServer game = start(dir, new String[] { "/cb blocks" }, lay(0, "program|walk", "Forward", "Forward"));
		// These run in order on one server. A run fails before the robot is placed, an unknown
		// name is named in the error, and a second run is refused while the first still runs until
		// stop.
		String[][] cases = {
				{ "/cb run walk", "[CB Error] Robot has not been placed." },
				{ "place 10 64 10 cb_Robot", null },
				{ "/cb run none", "[CB Error] Program 'program.none' does not exist." },
				{ "/cb run walk", null }, { "/cb run walk", "[CB Error] Robot is already running. You must first stop it." },
				{ "/cb stop", null } };
		for (String[] c : cases) {
			perform(game, c[0]);
			if (c[1] != null) {
				assertEquals(c[1], lastMessage(game), c[0]);
			}
		}
		// Each row lays program.b at x 2 as Forward followed by the listed blocks, and text after
		// a colon goes on a sign above the block. The row gives the error expected for each fault.
		String[][] programs = {
				{ "Build", "[CB Error] Build Block in 'program.b' missing sign" },
				{ "Build:diamond", "[CB Error] Build Block in 'program.b' : Invalid block type 'diamond'" },
				{ "Sense", "[CB Error] Function 'program.b' missing sign above Sense" },
				{ "Function", "[CB Error] Function 'program.b' missing sign above function call" },
				{ "Function:nothere", "[CB Error] Could not find function 'b.nothere'" },
				{ "Start", "[CB Error] Unkown block in program.b" },
				{ "Sense:stone Build", "[CB Error] Build Block in 'b.branch0.if' missing sign" } };
		for (String[] c : programs) {
			GameServer other = start(dir, ROBOT, lay(2, "program|b", ("Forward " + c[0]).split(" ")));
			if (c[0].equals("Start")) {
				// a code block that no player is given, and that no program may hold
				CodeBlocksPlugin.PlaceCustomBlock(other.world.getBlockAt(2, 64, 2), ((CodeBlocksPlugin) other.plugin).startBlock);
			}
			perform(other, "/cb run b", "tick 20");
			assertEquals(c[1], lastMessage(other), c[0]);
			// The robot has not taken even the leading Forward step, and no run was posted.
			assertEquals("cb_Robot", at(other, 10, 64, 10), c[0]);
			assertTrue(TestHost.posts().isEmpty(), c[0]);
		}
	}

	@Test
	void runsOneFunctionByNamespaceAndName() throws Exception {
		GameServer game = start(dir, ROBOT, lay(0, "lib|walk", "Forward"));
		// The two-word form runs namespace lib, name walk, and one Forward moves the robot from z
		// 10 to z 9.
		perform(game, "/cb run lib walk");
		assertEquals("[CB] Robot running lib.walk", lastMessage(game));
		perform(game, "tick 10");
		assertEquals("cb_Robot", at(game, 10, 64, 9));
	}

	@Test
	void pauseResumeGoesOnWhereItStoppedAndStopEndsTheProgram() throws Exception {
		GameServer game = start(dir, ROBOT, lay(0, "program|walk", "Forward", "Forward", "Forward"));
		// At speed 10, the first step runs on the first tick, and the pause holds the robot at z 9
		// through 20 ticks.
		perform(game, "/cb speed 10", "/cb run walk", "tick 1", "/cb pause", "tick 20");
		assertEquals("cb_Robot", at(game, 10, 64, 9));
		// After a long pause, the step due next runs on the first tick after resume.
		perform(game, "/cb resume", "tick 1");
		assertEquals("cb_Robot", at(game, 10, 64, 8));
		// resumed while its step still waits, the program keeps one step every 10 ticks
		perform(game, "/cb pause", "/cb resume", "tick 5");
		assertEquals("cb_Robot", at(game, 10, 64, 8));
		perform(game, "tick 20");
		assertEquals("cb_Robot", at(game, 10, 64, 7));
		assertEquals("[CB] Program 'walk' completed.", lastMessage(game));
		// A new run starts from where the robot now stands, z 7, takes one step to z 6, and stop
		// halts the rest.
		perform(game, "/cb run walk", "tick 1", "/cb stop", "tick 20");
		assertEquals("cb_Robot", at(game, 10, 64, 6));
		assertEquals("[CB] Robot stopped", lastMessage(game));
	}

	@Test
	void savedFunctionsAndRunCountLoadOnANewServer() throws Exception {
		GameServer game = start(dir, ROBOT, lay(0, "program|walk", "Forward"), lay(2, "lib|turn", "TurnLeft"));
		perform(game, "/cb run walk", "/cb save");
		assertEquals("[CB] Programs have been saved", lastMessage(game));
		// a function saved in a world this server does not have is left out
		try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(dir.resolve("bob/lib.gone.func")))) {
			// The values are written in the order namespace, name, world, then three coordinates.
			for (Object o : new Object[] { "lib", "gone", "nether", 0, 64, 0 }) {
				out.writeObject(o);
			}
		}
		GameServer restarted = start(dir, new String[] { "/cb stats" });
		// The run count and the two functions come back, and the function in the missing world is
		// dropped.
		assertEquals("You have executed a program 1 times and have 2 functions stored", lastMessage(restarted));
	}

	@Test
	void shiftAndUnshiftMoveTheColumnWithItsSigns() throws Exception {
		GameServer game = start(dir, new String[] { "/cb blocks" }, lay(0, "program|walk", "Function:lib|turn", "Forward"));
		// Looking at the first code block below the sign and shifting by 2 moves it and the blocks
		// after it two south, along with their signs.
		perform(game, "look 0 64 1", "/cb shift 2");
		assertEquals("AIR", at(game, 0, 64, 1));
		assertEquals("AIR", at(game, 0, 65, 1));
		assertEquals("cb_Function", at(game, 0, 64, 3));
		assertEquals("cb_Forward", at(game, 0, 64, 4));
		assertEquals("lib", ((Sign) game.world.getBlockAt(0, 65, 3).getState()).getLine(0));
		// The stone at 0 64 5 sits just past Forward at z 4, so a shift of 1 is blocked and
		// nothing moves.
		perform(game, "place 0 64 5 stone", "look 0 64 3", "/cb shift");
		assertEquals("cb_Function", at(game, 0, 64, 3));
		// Unshift 2 pulls the column back to z 1 and 2, clearing z 3 and the sign that stood above
		// it.
		perform(game, "/cb unshift 2");
		assertEquals("cb_Function", at(game, 0, 64, 1));
		assertEquals("cb_Forward", at(game, 0, 64, 2));
		assertEquals("AIR", at(game, 0, 64, 3));
		assertEquals("turn", ((Sign) game.world.getBlockAt(0, 65, 1).getState()).getLine(1));
		assertEquals("AIR", at(game, 0, 65, 3));
	}
}
