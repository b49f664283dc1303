/*
 * Turns a line of code blocks in the world into a CompiledProgram. CompileFunction starts from a
 * function's start sign and walks south one block at a time, turning each code block into an
 * action, until it reaches a block that is not a code block. A Sense block splits into if and else
 * branches that are compiled as their own functions. A Function block compiles the called function
 * by name through the FunctionController, or reuses it if it is already in the program. Any
 * failure returns null and leaves a message for getCompileError.
 */
package com.sollera.codeblocks.program;

import com.sollera.codeblocks.CodeBlocksPlugin;
import com.sollera.codeblocks.program.action.Action;
import com.sollera.codeblocks.program.action.Branch;
import com.sollera.codeblocks.program.action.FunctionCall;
import com.sollera.codeblocks.program.action.SenseConditional;
import com.sollera.codeblocks.program.action.command.AscendCommand;
import com.sollera.codeblocks.program.action.command.BackwardCommand;
import com.sollera.codeblocks.program.action.command.BuildCommand;
import com.sollera.codeblocks.program.action.command.DefuseCommand;
import com.sollera.codeblocks.program.action.command.DescendCommand;
import com.sollera.codeblocks.program.action.command.DestroyCommand;
import com.sollera.codeblocks.program.action.command.DigBelowCommand;
import com.sollera.codeblocks.program.action.command.DigInFrontCommand;
import com.sollera.codeblocks.program.action.command.ForwardCommand;
import com.sollera.codeblocks.program.action.command.HarvestCommand;
import com.sollera.codeblocks.program.action.command.PickUpBlockCommand;
import com.sollera.codeblocks.program.action.command.PlaceBlockCommand;
import com.sollera.codeblocks.program.action.command.ShootArrowCommand;
import com.sollera.codeblocks.program.action.command.TurnLeftCommand;
import com.sollera.codeblocks.program.action.command.TurnRightCommand;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;

//converts Code Block structures to Program structures
public class Compiler {

	public static enum CompileError {
		None,
		FuncCallNoName;
	}

	/**
	 * Set just before a null return and reset nowhere here, so read it only after a compile has
	 * returned null.
	 */
	private String error;
	private FunctionController functionController;

	public Compiler(FunctionController functionController) {
		this.functionController = functionController;
	}

	//creates a compiled program
	public CompiledProgram Compile(Function function) {

		CompiledProgram cProg = new CompiledProgram();

		// The program namespace is the entry function's name; function-call signs with one line
		// resolve against it.
		cProg.setProgramNamespace(function.getName());

		CompiledFunction entry = new CompiledFunction(function.getName(), function.getNameSpace());
		cProg.AddCompiledFunction(entry);
		// CompileFunction registers its own object under the same complete name, replacing the
		// entry added above; that returned object becomes the entry.
		entry = CompileFunction(cProg, function);

		if (entry == null) {
			return null;
		}

		cProg.AddCompiledFunction(entry);
		cProg.setEntryFunction(entry);

		return cProg;

	}

	//compiles functions
	public CompiledFunction CompileFunction(CompiledProgram cProg, Function function) {

		CompiledFunction compiledFunction = new CompiledFunction(function.getName(), function.getNameSpace());
		// Registering before walking the blocks means that a call back to this function, directly
		// or through others, finds this same object and does not recompile it, so recursion ends;
		// the object receives its actions at the end.
		cProg.AddCompiledFunction(compiledFunction);
		ArrayList<Action> actions = new ArrayList<Action>();

		// The first instruction is the block directly south of the start sign.
		Block next = function.getStartSign().getRelative(BlockFace.SOUTH);
		// A Sense block returns from this method, so a function holds at most one branch and this
		// number stays 0.
		int branchNum = 0;

		// The one-argument isCodeBlock ends the walk at the first non-code block. Each simple
		// command block becomes one command object that keeps its block.
		while (CodeBlocksPlugin.isCodeBlock(next)) {

			//forward command
			if (CodeBlocksPlugin.isCodeBlock("Forward", next)) {
				actions.add(new ForwardCommand(next));
			}

			//backward command
			else if (CodeBlocksPlugin.isCodeBlock("Backward", next)) {
				actions.add(new BackwardCommand(next));
			}

			//turn right command
			else if (CodeBlocksPlugin.isCodeBlock("TurnRight", next)) {
				actions.add(new TurnRightCommand(next));
			}

			//turn left command
			else if (CodeBlocksPlugin.isCodeBlock("TurnLeft", next)) {
				actions.add(new TurnLeftCommand(next));
			}

			//shoot command
			else if (CodeBlocksPlugin.isCodeBlock("ShootArrow", next)) {
				actions.add(new ShootArrowCommand(next));
			}

			//destroy in front command
			else if (CodeBlocksPlugin.isCodeBlock("Destroy", next)) {
				actions.add(new DestroyCommand(next));
			}

			//defuse bomb command
			else if (CodeBlocksPlugin.isCodeBlock("Defuse", next)) {
				actions.add(new DefuseCommand(next));
			}

			//harvest command
			else if (CodeBlocksPlugin.isCodeBlock("Harvest", next)) {
				actions.add(new HarvestCommand(next));
			}

			//dig command
			else if (CodeBlocksPlugin.isCodeBlock("DigBelow", next)) {
				actions.add(new DigBelowCommand(next));
			}

			//dig in front command
			else if (CodeBlocksPlugin.isCodeBlock("DigInFront", next)) {
				actions.add(new DigInFrontCommand(next));
			}

			//pick up block command
			else if (CodeBlocksPlugin.isCodeBlock("PickUpBlock", next)) {
				actions.add(new PickUpBlockCommand(next));
			}

			//place block down command
			else if (CodeBlocksPlugin.isCodeBlock("PlaceBlock", next)) {
				actions.add(new PlaceBlockCommand(next));
			}

			//ascend command
			else if (CodeBlocksPlugin.isCodeBlock("Ascend", next)) {
				actions.add(new AscendCommand(next));
			}

			//descend command
			else if (CodeBlocksPlugin.isCodeBlock("Descend", next)) {
				actions.add(new DescendCommand(next));
			}

			//build type command
			else if (CodeBlocksPlugin.isCodeBlock("Build", next)) {

				// Build takes its arguments from a sign post directly above it.
				Block above = next.getRelative(BlockFace.UP);

				if (above.getType() != Material.SIGN_POST) {
					error = "Build Block in '" + function.getCompleteName() + "' missing sign";
					return null;
				}

				Sign s = (Sign) above.getState();

				Robot.RobotSide robotSide;
				String blockType;

				if (s.getLine(1).length() == 0) {
					robotSide = Robot.RobotSide.FRONT;
					blockType = s.getLine(0);
				}

				else {
					robotSide = Robot.getRobotSide(s.getLine(0));
					blockType = s.getLine(1);
				}

				// The name is upper-cased, so "stone" matches STONE, while "stone block" gives
				// null and fails the compile.
				Material desiredMaterial = Material.getMaterial(blockType.toUpperCase());

				if (desiredMaterial == null) {
					error = "Build Block in '" + function.getCompleteName() + "' : Invalid block type '" + blockType + "'";
					return null;
				}

				actions.add(new BuildCommand(robotSide, desiredMaterial, next));

			}

			//branch/else statement
			else if (CodeBlocksPlugin.isCodeBlock("Sense", next)) {

				Block above = next.getRelative(BlockFace.UP);

				if (above.getType() != Material.SIGN_POST) {
					error = "Function '" + function.getCompleteName() + "' missing sign above Sense";
					return null;
				}

				Sign s = (Sign) above.getState();
				// Only the first line of the Sense sign is used, as the block type to sense.
				String blockType = s.getLine(0);

				//compile the two branches
				CompiledFunction cfIf = CompileFunction(cProg, new Function(function.getName(), "branch" + branchNum + ".if", next));
				CompiledFunction cfElse = CompileFunction(cProg, new Function(function.getName(), "branch" + branchNum + ".else", next.getRelative(BlockFace.EAST).getRelative(BlockFace.NORTH)));
				if (cfIf == null || cfElse == null) {
					return null;
				}

				// The Sense block ends this function: the Branch is its last action and the walk
				// stops, so any further code belongs inside the branches.
				Branch b = new Branch(new SenseConditional(blockType), new FunctionCall(cfIf, next), new FunctionCall(cfElse, next), function.getName() + ".branch" + branchNum, next);
				actions.add(b);

				compiledFunction.setActions(actions);
				return compiledFunction;

			}

			//function call
			else if (CodeBlocksPlugin.isCodeBlock("Function", next)) {

				Block above = next.getRelative(BlockFace.UP);

				if (above.getType() != Material.SIGN_POST) {
					error = "Function '" + function.getCompleteName() + "' missing sign above function call";
					return null;
				}

				Sign s = (Sign) above.getState();
				String namespace = s.getLine(0);
				String funcName = s.getLine(1);

				if (funcName.length() == 0) {
					//if there is no second argument, first argument is regarded as the function name, and the namespace is the program's namespace.
					funcName = namespace;
					namespace = cProg.getProgramNamespace();
				}

				// Example: in program "main", a sign reading just "dig" calls main.dig, and a sign
				// reading "tools" then "dig" calls tools.dig.
				String completeFunctionName = namespace + "." + funcName;

				CompiledFunction cf;

				if (cProg.hasCompiledFunction(completeFunctionName)) {
					cf = cProg.getCompiledFunction(completeFunctionName);
				}
				else {

					Function f = functionController.getFunction(completeFunctionName);

					if (f == null) {
						error = "Could not find function '" + completeFunctionName + "'";
						return null;
					}

					// This is compiled into the same program, so it shares the name table, and its
					// failure also fails this function.
					cf = CompileFunction(cProg, f);
					if (cf == null) {
						return null;
					}
					cProg.AddCompiledFunction(cf);

				}

				actions.add(new FunctionCall(cf, next));

			}

			else {

				// Any code block type not matched above stops the compilation.
				error = "Unkown block in " + function.getCompleteName();
				return null;

			}

			// Only non-Sense blocks reach here; the walk moves one block south.
			next = next.getRelative(BlockFace.SOUTH);

		}

		compiledFunction.setActions(actions);
		return compiledFunction;

	}

	//get any error in compilation
	public String getCompileError() {
		return error;
	}

}
