/*
 * Condition that is true when the block in front of the robot has the material name given at
 * construction.
 */
package com.sollera.codeblocks.program.action;

import com.sollera.codeblocks.program.Robot;

public class SenseConditional extends Conditional {

	private String blockTypeSensingFor;
	
	public SenseConditional(String blockTypeSensingFor){
		this.blockTypeSensingFor = blockTypeSensingFor;
	}
	
	@Override
	public boolean Evaluate(Robot robot) {
		// Compares the material's enum name, ignoring case, so "stone" matches STONE. A name that
		// matches no material is simply never true.
		return robot.getBlockInFront().getType().toString().equalsIgnoreCase(blockTypeSensingFor);
	}
	
	@Override
	public String toString(){
		return "Sense(" + blockTypeSensingFor + ")";
	}

}
