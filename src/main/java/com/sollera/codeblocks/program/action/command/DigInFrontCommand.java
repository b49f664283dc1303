/*
 * Robot primitive that calls the robot's mineAhead once each time it is processed and returns 1
 * without changing the call stack. Its program text is "DigInFront".
 */
package com.sollera.codeblocks.program.action.command;

import com.sollera.codeblocks.program.CallStackObject;
import com.sollera.codeblocks.program.Robot;
import com.sollera.codeblocks.program.action.Command;

import java.util.Stack;

import org.bukkit.block.Block;

public class DigInFrontCommand extends Command {

	public DigInFrontCommand(Block b){
		super(b);
	}
	
	@Override
	public int Process(Stack<CallStackObject> callStack, Robot robot) {
		robot.mineAhead();
		return 1;
	}
	
	@Override
	public String toString(){
		return "DigInFront";
	}

}
