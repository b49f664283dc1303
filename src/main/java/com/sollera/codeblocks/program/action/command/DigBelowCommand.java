/*
 * Robot primitive that calls the robot's mineBelow once each time it is processed and returns 1
 * without changing the call stack. Its program text is "DigBelow".
 */
package com.sollera.codeblocks.program.action.command;

import com.sollera.codeblocks.program.CallStackObject;
import com.sollera.codeblocks.program.Robot;
import com.sollera.codeblocks.program.action.Command;

import java.util.Stack;

import org.bukkit.block.Block;

public class DigBelowCommand extends Command {

	public DigBelowCommand(Block b){
		super(b);
	}
	
	@Override
	public int Process(Stack<CallStackObject> callStack, Robot robot) {
		robot.mineBelow();
		return 1;
	}
	
	@Override
	public String toString(){
		return "DigBelow";
	}

}
