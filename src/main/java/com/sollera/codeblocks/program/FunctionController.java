/*
 * Keeps one player's functions in a map keyed by complete name, so adding a function whose
 * complete name is already present replaces the earlier entry.
 */
package com.sollera.codeblocks.program;

import java.util.Collection;
import java.util.HashMap;

public class FunctionController {
	
	public enum FunctionError {
		None,
		ProgramExists,
		ProgramNotExist
	}
	
	private HashMap<String,Function> functions = new HashMap<String,Function>();
	public FunctionController()
	{
		
	}
	
	public void AddFunction(Function f)
	{
		functions.put(f.getCompleteName(), f);
	}
	
	public Function getFunction(String programName) {
		return functions.get(programName);
	}
	
	public Collection<Function> getAllFunctions()
	{
		// Returns the map's live values view rather than a separate list.
		return functions.values();
	}
}
