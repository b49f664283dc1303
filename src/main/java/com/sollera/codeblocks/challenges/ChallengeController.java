package com.sollera.codeblocks.challenges;

import com.sollera.codeblocks.CodeBlocksPlugin;

/**
 * Holds no challenges yet. The plugin is passed in but not kept.
 */
public class ChallengeController {

	public ChallengeController(CodeBlocksPlugin plugin) {
	}

}
