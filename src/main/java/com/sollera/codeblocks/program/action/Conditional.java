/*
 * Yes/no test on a robot that Branch uses to choose its call.
 */
package com.sollera.codeblocks.program.action;

import com.sollera.codeblocks.program.Robot;

public abstract class Conditional {

	public abstract boolean Evaluate(Robot robot);
	
}
