/*
 * Robot primitive that asks the robot to build one block of a fixed material on a fixed robot
 * side, both chosen when the command is built. It returns 1 and leaves the call stack alone.
 */
package com.sollera.codeblocks.program.action.command;

import com.sollera.codeblocks.program.CallStackObject;
import com.sollera.codeblocks.program.Robot;
import com.sollera.codeblocks.program.action.Command;

import java.util.Stack;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

public class BuildCommand extends Command {
	
	/**
	 * Side and material are fixed at construction, and the same pair is passed to build on every
	 * run.
	 */
	private Robot.RobotSide  robotSide;
	private Material material;
	
	public BuildCommand(Robot.RobotSide robotSide, Material material, Block b){
		super(b);
		this.robotSide = robotSide;
		this.material = material;
	}
	
	@Override
	public int Process(Stack<CallStackObject> callStack, Robot robot) {
		robot.build(robotSide, material);
		return 1;
	}
	
	@Override
	public String toString(){
		// For example, it prints as "Build(" followed by the side, a comma and the material, using
		// each value's toString.
		return "Build(" + robotSide + ", " + material + ")";
	}

	@Override
	public Block getIndicatorBlock() {
		// Unlike other commands, the indicator sits two blocks above the source block rather than
		// one.
		return block.getRelative(BlockFace.UP).getRelative(BlockFace.UP);
	}

}
