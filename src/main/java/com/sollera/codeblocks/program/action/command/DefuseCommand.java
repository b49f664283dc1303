/*
 * Robot primitive that calls the robot's defuse once each time it is processed and returns 1
 * without touching the call stack. Its program text is "Defuse".
 */
package com.sollera.codeblocks.program.action.command;

import com.sollera.codeblocks.program.CallStackObject;
import com.sollera.codeblocks.program.Robot;
import com.sollera.codeblocks.program.action.Command;

import java.util.Stack;

import org.bukkit.block.Block;

public class DefuseCommand extends Command {

	public DefuseCommand(Block b){
		super(b);
	}
	
	@Override
	public int Process(Stack<CallStackObject> callStack, Robot robot) {
		robot.defuse();
		return 1;
	}
	
	@Override
	public String toString(){
		return "Defuse";
	}

}
