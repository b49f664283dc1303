/*
 * Describes one block program by its namespace, its name and the block its code starts from; the
 * dotted complete name built from the first two serves as its lookup key.
 */
package com.sollera.codeblocks.program;

import org.bukkit.block.Block;

public class Function {

    public enum CompileError {
        None,
        FuncCallNoName,
    }
    
	protected Block start;
	protected String name;
	protected String namespace;
	
	public Function(String namespace, String name)
	{
		this.namespace = namespace;
		this.name = name;
	}
	
	public Function(String namespace, String name, Block start)
	{
		this.namespace = namespace;
		this.name = name;
		this.start = start;
	}
	
	public String getName()
	{
		return name;
	}
    public String getNameSpace()
    {
        return namespace;
    }
    /**
     * For namespace "program" and name "square" this gives "program.square", which the controller
     * uses as its map key and the save file name includes.
     */
    public String getCompleteName() {
        return namespace+"."+name;
    }
    
    public Block getStartSign() {
        return start;
    }
    public void setStartSign(Block start) {
        this.start = start;
    }
    
    @Override
    public String toString() {
        return "Function ["+name+"]";
    }
}
