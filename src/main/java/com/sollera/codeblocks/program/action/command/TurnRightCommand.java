/*
 * Robot primitive that turns the robot by passing 1 to turn, then returns 1 without changing the
 * call stack. Its program text is "TurnRight".
 */
package com.sollera.codeblocks.program.action.command;

import com.sollera.codeblocks.program.CallStackObject;
import com.sollera.codeblocks.program.Robot;
import com.sollera.codeblocks.program.action.Command;

import java.util.Stack;

import org.bukkit.block.Block;

public class TurnRightCommand extends Command {

	public TurnRightCommand(Block b){
		super(b);
	}
	
	@Override
	public int Process(Stack<CallStackObject> callStack, Robot robot) {
		// TurnLeftCommand passes -1 here, so changing this sign would make both commands turn the
		// same way.
		robot.turn(1);
		return 1;
	}
	
	@Override
	public String toString(){
		return "TurnRight";
	}

}
