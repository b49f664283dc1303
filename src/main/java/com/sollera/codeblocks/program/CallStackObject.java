/*
 * One call-stack frame: a compiled function paired with an index into its actions, printed as
 * "namespace.name {index}".
 */
package com.sollera.codeblocks.program;

public class CallStackObject {

	public CompiledFunction compiledFunction;
	public int actionPtr;

	public CallStackObject(CompiledFunction compiledFunction, int actionPtr) {
		this.compiledFunction = compiledFunction;
		this.actionPtr = actionPtr;
	}

	@Override
	public String toString() {
		return compiledFunction.getCompleteName() + " {" + actionPtr + "}";
	}

}
