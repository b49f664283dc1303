package com.sollera.codeblocks.program;

import com.sollera.codeblocks.program.action.Action;

import java.util.ArrayList;

public class CompiledFunction {
	
	//name and space
	private String name, namespace;

	//actions to perform
	private ArrayList<Action> actions = new ArrayList<Action>();
	/**
	 * Read by getCurrentAction. ResetActionPointer puts it back to 0.
	 */
	private int actionPtr = 0;
	
	public CompiledFunction(String name, String namespace) {
		this.name = name;
		this.namespace = namespace;
	}

	//gets an action
	public Action getAction(int index) {
		// An index past the end returns null instead of throwing. A negative index still throws.
		if (index >= this.actions.size()) {
			return null;
		}
		return this.actions.get(index);
	}
	
	//sets a list of actions
	public void setActions(ArrayList<Action> actions) {
		// Stores the caller's list itself, so later changes to that list show up here.
		this.actions = actions;
	}
	
	//gets complete name of function call
	public String getCompleteName() {
		return this.namespace + "." + name;
	}
	
	//resets the action pointer to the start
	public void ResetActionPointer() {
		this.actionPtr = 0;
	}

	//gets name of function
	public String getName() {
		return this.name;
	}

	//gets the name space of the function
	public String getNameSpace() {
		return this.namespace;
	}

	//get the current action being performed
	public String getCurrentAction() {
		// Concatenation turns a null action past the end into the text "null".
		return "" + getAction(this.actionPtr);
	}

	@Override
	public String toString() {
		return "[Compiled Function] " + getCompleteName() + ":\n";
	}

	//gets inner actions as program string
	public String getInnerActionsString() {
		
		String x = "";
		for (Action a : actions) {
			x += "\t" + a.toProgramText() + "\n";
		}
		
		return x;
		
	}

	//gets this function as a program string
	public String toProgramText() {
		
		String x = "def " + getCompleteName() + ":\n";
		x += getInnerActionsString();
		
		return x;
		
	}
	
}
