/*
 * Picks one of two function calls by testing a condition against the robot. Only the chosen call
 * is processed, so a branch never runs commands itself; it just pushes that call's frame and
 * returns its result.
 */
package com.sollera.codeblocks.program.action;

import com.sollera.codeblocks.program.CallStackObject;
import com.sollera.codeblocks.program.Robot;

import java.util.Stack;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

public class Branch extends Action {
	private FunctionCall ifFuncCall;
	private FunctionCall elseFuncCall;
	private Conditional conditional;
	private String name;

	public Branch(Conditional c, FunctionCall ifc, FunctionCall elsefc, String name, Block block) {
		super(block);
		this.conditional = c;
		this.ifFuncCall = ifc;
		this.elseFuncCall = elsefc;
		this.name = name;
	}

	@Override
	public int Process(Stack<CallStackObject> callStack, Robot robot) {
		// The condition is checked each time the branch runs, using the robot's state at that
		// moment, so the same branch can take different paths on later passes.
		if (conditional.Evaluate(robot))
			return ifFuncCall.Process(callStack, robot);
		else
			return elseFuncCall.Process(callStack, robot);
	}

	@Override
	public String toProgramText() {
		// Both bodies are printed inline, with the if body after a tab and the else body after
		// "\tElse:". Both calls must hold a function, because their inner action text is read
		// directly.
		return "If (" + conditional + "):\n\t" + ifFuncCall.getFunction().getInnerActionsString() + "\tElse:\n\t" + elseFuncCall.getFunction().getInnerActionsString();
	}
	
	@Override
	public String toString(){
		return name;
	}

	@Override
	public Block getIndicatorBlock() {
		// Like FunctionCall and BuildCommand, the indicator is two blocks above the source block.
		return block.getRelative(BlockFace.UP).getRelative(BlockFace.UP);
	}

}
