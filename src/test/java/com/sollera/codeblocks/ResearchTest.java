/*
 * Checks what the plugin posts to the research server. Each /cb run sends the program's text. The
 * survey sends its answers only when both fields are filled, and on the sixth run it opens in
 * place of the run.
 */
package com.sollera.codeblocks;

import static com.sollera.codeblocks.TestHost.ROBOT;
import static com.sollera.codeblocks.TestHost.lay;
import static com.sollera.codeblocks.TestHost.perform;
import static com.sollera.codeblocks.TestHost.posts;
import static com.sollera.codeblocks.TestHost.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.GameServer;

/**
 * Program runs and survey answers posted to the research server's stand-in, and the survey.
 */
class ResearchTest {

	@TempDir
	Path dir;

	@Test
	void aRunPostsTheProgramsText() throws Exception {
		GameServer game = start(dir, ROBOT, lay(0, "program|walk", "Forward", "TurnLeft"), new String[] { "/cb run walk" });
		List<String> posts = posts();
		assertEquals(1, posts.size());
		// A post is the script path followed by name, servername, serverip and prog fields, and
		// prog begins with a comment naming the program.
		assertTrue(posts.get(0).startsWith("/CodeBlocks/logProgRun.php name=bob servername=Stand-in server serverip=127.0.0.1 prog=#Program start: program.walk"));
		// Line breaks in the program text are sent as a backslash and n, and each block follows on
		// a tab-indented line after "def program.walk:".
		assertTrue(posts.get(0).endsWith("def program.walk:\\n\tForward\\n\tTurnLeft\\n"));
	}

	@Test
	void surveyPostsOnlyWithBothAnswersAndClosesOnEachButton() throws Exception {
		// Only field 1 is filled, so Submit leaves the popup open and posts nothing.
		GameServer game = start(dir, new String[] { "/cb survey", "type 1 I like it", "button Submit" });
		assertNotNull(game.player.getMainScreen().getActivePopup());
		assertTrue(posts().isEmpty());
		perform(game, "type 2 5", "button Submit");
		assertNull(game.player.getMainScreen().getActivePopup());
		assertEquals(List.of("/CodeBlocks/logSurvey.php name=bob servername=Stand-in server serverip=127.0.0.1 priorExp=5 comment=I like it"), posts());
		// Cancel and X both close the survey without posting, even with both answers filled.
		for (String button : new String[] { "Cancel", "X" }) {
			perform(game, "/cb survey", "type 1 more", "type 2 3", "button " + button);
			assertNull(game.player.getMainScreen().getActivePopup(), button);
		}
		assertEquals(1, posts().size());
	}

	@Test
	void theSixthRunOpensTheSurveyInstead() throws Exception {
		GameServer game = start(dir, ROBOT, lay(0, "program|turn", "TurnLeft"));
		for (int run = 1; run <= 5; run++) {
			perform(game, "/cb run turn", "tick 10");
		}
		perform(game, "/cb run turn");
		assertNotNull(game.player.getMainScreen().getActivePopup());
		// The sixth run posted nothing and ran nothing, only opening the survey.
		assertEquals(5, posts().size());
		perform(game, "type 1 ok", "type 2 2", "button Submit", "/cb run turn", "tick 10");
		// The submitted survey and the seventh run add one post each.
		assertEquals(7, posts().size());
	}
}
