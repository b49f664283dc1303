package com.sollera.codeblocks;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sollera.codeblocks.program.PlayerMachine;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import standin.GameServer;
import standin.ResearchServer;

/**
 * Starts the plug-in as the server loads it, with the research server's stand-in on this machine,
 * and does the player's lines through the console host.
 */
final class TestHost {

	static final Path RESEARCH_LOG;

	static {
		try {
			RESEARCH_LOG = Files.createTempFile("research", ".log");
			ResearchServer research = new ResearchServer(0, RESEARCH_LOG);
			research.start();
			System.setProperty("codeblocks.research", "127.0.0.1:" + research.getPort());
		} catch (IOException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	//the robot at 10 64 10 facing north, one step a tick
	static final String[] ROBOT = { "/cb blocks", "face 90", "place 10 64 10 cb_Robot", "/cb speed 1" };

	private TestHost() {
	}

	//a new server with the plug-in loaded, its files under dir, and the lines done
	static GameServer start(Path dir, String[]... lines) throws IOException, ReflectiveOperationException {
		Files.write(RESEARCH_LOG, new byte[0]);
		PlayerMachine.FILE_BASE_DIR = dir.toString();
		GameServer game = new GameServer("bob");
		for (String[] group : lines) {
			perform(game, group);
		}
		return game;
	}

	static void perform(GameServer game, String... lines) {
		for (String line : lines) {
			assertTrue(game.perform(line), line);
		}
	}

	//a function's sign at x 64 0 and its blocks south of it; "Build:left|glass" puts a sign above
	static String[] lay(int x, String header, String... blocks) {
		List<String> lines = new ArrayList<String>(List.of("sign " + x + " 64 0 " + header));
		for (int z = 1; z <= blocks.length; z++) {
			String[] block = blocks[z - 1].split(":", 2);
			lines.add("place " + x + " 64 " + z + " cb_" + block[0]);
			if (block.length > 1) {
				lines.add("sign " + x + " 65 " + z + " " + block[1]);
			}
		}
		return lines.toArray(new String[0]);
	}

	static String lastMessage(GameServer game) {
		List<String> messages = game.player.getMessages();
		return messages.get(messages.size() - 1);
	}

	//the custom block's name, else the material's
	static String at(GameServer game, int x, int y, int z) {
		return CodeBlocksPlugin.printCustomBlock(game.world.getBlockAt(x, y, z));
	}

	static List<String> posts() throws IOException {
		return Files.readAllLines(RESEARCH_LOG);
	}
}
