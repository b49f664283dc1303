/*
 * Calls another compiled function by pushing a new call stack frame for it and returning 1. The
 * callee's actions don't run inside Process; they run only once that frame is on the stack.
 */
package com.sollera.codeblocks.program.action;

import com.sollera.codeblocks.program.CallStackObject;
import com.sollera.codeblocks.program.CompiledFunction;
import com.sollera.codeblocks.program.Robot;

import java.util.Stack;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

public class FunctionCall extends Action {
	private CompiledFunction function;

	public FunctionCall(CompiledFunction function, Block block){
		super(block);
		this.function = function;
	}
	
	@Override
	public int Process(Stack<CallStackObject> callStack, Robot robot) {
        // The frame is built with 0 as its second value. Calling the same function twice pushes
        // two separate frames.
        callStack.add(new CallStackObject(function, 0));
        return 1;
	}

	@Override
	public String toString() {
		// Prints the function's complete name followed by "()", for example "main()" when
		// getCompleteName returns "main".
		return function.getCompleteName() + "()";
	}
	
	@Override
	public String toProgramText(){
		return toString();
	}

	public CompiledFunction getFunction() {
		return function;
	}

	@Override
	public Block getIndicatorBlock() {
		return block.getRelative(BlockFace.UP).getRelative(BlockFace.UP);
	}
	
}
