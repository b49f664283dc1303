package com.sollera.codeblocks.program;

import java.util.HashMap;

/**
 * Functions are keyed by complete name, "namespace.name". Adding a function under a name already
 * present replaces the earlier entry.
 */
public class CompiledProgram {

	//list of all functions
	private HashMap<String, CompiledFunction> compiledFunctions = new HashMap<String, CompiledFunction>();

	//the entry function
	private CompiledFunction entry;

	//the name space of the program
	private String programNamespace;

	public CompiledProgram() {
	}

	//checks if program has a certain function
	public boolean hasCompiledFunction(String functionName) {
		return this.compiledFunctions.containsKey(functionName);
	}

	//get function from already-compiled functions
	public CompiledFunction getCompiledFunction(String functionName) {
		// Returns null for a name that was never added.
		return this.compiledFunctions.get(functionName);
	}

	//add a compiled function
	public void AddCompiledFunction(CompiledFunction cf) {
		this.compiledFunctions.put(cf.getCompleteName(), cf);
	}

	//set entry function of program
	public void setEntryFunction(CompiledFunction entry) {
		this.entry = entry;
	}

	//get entry function of program
	public CompiledFunction getEntryFunction() {
		return this.entry;
	}

	//set ths name space of the program
	public void setProgramNamespace(String namespace) {
		this.programNamespace = namespace;
	}

	//get name space of program
	public String getProgramNamespace() {
		return this.programNamespace;
	}

	@Override
	public String toString() {
		return "[Compiled Program] " + getName();
	}

	//returns the program as a program string
	public String toProgramText() {
		
		// The entry function must be set first. Functions print in HashMap order, not call order.
		String x = "#Program start: " + entry.getCompleteName() + "\n\n";
		for (CompiledFunction cf : this.compiledFunctions.values()) {
			x += "\n" + cf.toProgramText();
		}
		
		return x;
		
	}

	//get name of program
	public String getName() {
		// Also needs the entry function set. toString depends on this too.
		return this.entry.getName();
	}

}
