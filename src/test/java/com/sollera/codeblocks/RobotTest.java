package com.sollera.codeblocks;

import static com.sollera.codeblocks.TestHost.ROBOT;
import static com.sollera.codeblocks.TestHost.at;
import static com.sollera.codeblocks.TestHost.lastMessage;
import static com.sollera.codeblocks.TestHost.lay;
import static com.sollera.codeblocks.TestHost.perform;
import static com.sollera.codeblocks.TestHost.start;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.bukkit.entity.Arrow;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.GameServer;

/**
 * Programs laid as a player lays them, run by /cb run on the robot at 10 64 10 facing north.
 */
class RobotTest {

	@TempDir
	Path dir;

	//runs program p, made of the blocks, after the lines set the world up
	private GameServer run(String[] blocks, String... setup) throws Exception {
		GameServer game = start(dir, ROBOT, setup, lay(0, "program|p", blocks));
		perform(game, "/cb run p", "tick 60");
		return game;
	}

	@Test
	void placingTheRobotFacesThePlayersWayAndTakesAwayTheOldOne() throws Exception {
		GameServer game = start(dir, ROBOT, new String[] { "face 180", "place 20 64 20 cb_Robot" }, lay(0, "program|p", "Forward"));
		assertEquals("AIR", at(game, 10, 64, 10));
		perform(game, "/cb run p", "tick 10");
		assertEquals("cb_Robot", at(game, 21, 64, 20));
		assertEquals("[CB] Program 'p' completed.", lastMessage(game));
	}

	@Test
	void movesAndTurnsAndIsBlockedByAnythingButAir() throws Exception {
		GameServer game = run(new String[] { "Forward", "TurnRight", "Forward", "Ascend", "Descend", "Descend", "TurnLeft", "Forward", "Backward", "TurnLeft", "TurnLeft" , "TurnRight", "Backward" },
				"place 11 64 8 stone");
		// N to 10 64 9, E to 11 64 9, up and down, blocked by grass below, N blocked by stone,
		// back to 11 64 10, then facing W, backward to 12 64 10.
		assertEquals("cb_Robot", at(game, 12, 64, 10));
		assertEquals("AIR", at(game, 10, 64, 9));
		assertEquals("AIR", at(game, 11, 64, 10));
		assertEquals("STONE", at(game, 11, 64, 8));
	}

	@Test
	void actsOnlyOnTheBlocksEachCommandTakes() throws Exception {
		String[][] cases = {
				// command, the block it faces (in front, or below for DigBelow), what it leaves
				{ "Destroy", "10 64 9", "glass", "AIR" },
				{ "Defuse", "10 64 9", "tnt", "AIR" }, { "Defuse", "10 64 9", "sand", "SAND" },
				{ "Harvest", "10 64 9", "crops", "AIR" }, { "Harvest", "10 64 9", "tnt", "TNT" },
				{ "DigInFront", "10 64 9", "dirt", "AIR" }, { "DigInFront", "10 64 9", "glass", "GLASS" },
				{ "DigBelow", "10 63 10", "grass", "AIR" }, { "DigBelow", "10 63 10", "tnt", "TNT" } };
		for (String[] c : cases) {
			GameServer game = run(new String[] { c[0] }, "place " + c[1] + " " + c[2]);
			String[] xyz = c[1].split(" ");
			assertEquals(c[3], at(game, Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2])), c[0] + " on " + c[2]);
		}
	}

	@Test
	void picksUpOneBlockAndPlacesItIntoAir() throws Exception {
		GameServer game = run(new String[] { "PickUpBlock", "TurnRight", "PickUpBlock", "PlaceBlock", "TurnRight", "PlaceBlock" },
				"place 10 64 9 sand", "place 11 64 10 glass");
		assertEquals("AIR", at(game, 10, 64, 9));
		assertEquals("GLASS", at(game, 11, 64, 10));
		assertEquals("SAND", at(game, 10, 64, 11));
	}

	@Test
	void buildsTheSignsMaterialOnTheSignsSide() throws Exception {
		GameServer game = run(new String[] { "Build:left|glass", "Build:stone", "Build:back|tnt" }, "place 10 64 11 dirt");
		assertEquals("GLASS", at(game, 9, 64, 10));
		assertEquals("STONE", at(game, 10, 64, 9));
		assertEquals("DIRT", at(game, 10, 64, 11));
	}

	@Test
	void shootsAnArrowFromTheBlockInFront() throws Exception {
		GameServer game = run(new String[] { "TurnLeft", "ShootArrow" });
		Arrow arrow = game.world.getEntities().get(0);
		assertEquals("(9.0, 64.0, 10.0)", arrow.getLocation().toString());
		assertEquals("(-1.0, 0.0, 0.0)", arrow.getVelocity().toString());
	}

	@Test
	void senseTakesTheIfPathThenTheElsePath() throws Exception {
		// if: the block south of the Sense block; else: the column east of it.
		GameServer game = run(new String[] { "Sense:tnt", "Defuse" }, "place 1 64 1 cb_Forward", "place 10 64 9 tnt");
		assertEquals("AIR", at(game, 10, 64, 9));
		assertEquals("cb_Robot", at(game, 10, 64, 10));
		perform(game, "/cb run p", "tick 60");
		assertEquals("cb_Robot", at(game, 10, 64, 9));
	}

	@Test
	void functionCallsReachTheProgramsNamespaceAndRecurse() throws Exception {
		// program p calls "step", that is p.step, which moves and calls program p again.
		GameServer game = start(dir, ROBOT, lay(2, "p|step", "Forward", "Function:program|p"), lay(0, "program|p", "Function:step"));
		perform(game, "place 10 64 6 stone", "/cb run p", "tick 60");
		assertEquals("cb_Robot", at(game, 10, 64, 7));
	}
}
