/*
 * Base type for every step of a robot program built from world blocks. Each step keeps the block
 * it came from, runs against a call stack and a robot, and renders itself as program text.
 */
package com.sollera.codeblocks.program.action;

import com.sollera.codeblocks.program.CallStackObject;
import com.sollera.codeblocks.program.Robot;

import java.util.Stack;

import org.bukkit.block.Block;

public abstract class Action {
	protected Block block;

	public Action(Block b) {
		block = b;
	}
	

	/**
	 * Implementations may push frames onto callStack. Every implementation returns 1.
	 */
	public abstract int Process(Stack<CallStackObject> callStack, Robot robot);
	public abstract String toProgramText();
	
	/**
	 * The default indicator is the source block itself. Subclasses override this to point one or
	 * two blocks higher.
	 */
	public Block getIndicatorBlock(){
		return block;
	}
}
