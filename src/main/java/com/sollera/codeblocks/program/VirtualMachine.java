/*
 * Runs a compiled program one action per scheduled server task, using a stack of frames that each
 * hold a compiled function and its action pointer. Run pushes the entry function and Start
 * schedules the first task; each task executes one action, marks it with an indicator block and
 * schedules the next after a delay taken from the action's result. Pause and Stop only set flags,
 * so the pending task ends the loop when it fires.
 */
package com.sollera.codeblocks.program;

import com.sollera.codeblocks.CodeBlocksPlugin;
import com.sollera.codeblocks.program.action.Action;

import java.util.Stack;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class VirtualMachine {

    private CodeBlocksPlugin plugin;
    public enum RunMode {
        Run,
        Step,
    }
    
    private Stack<CallStackObject> callStack = new Stack<CallStackObject>();
    private int speed = 20; //in ticks (1 tick is every 1/20 second)
    private RunMode currentRunMode = RunMode.Run;
    /**
     * Starts true so that isRunning reports idle before the first Run.
     */
    private boolean isPaused = true;
    /**
     * True while a step waits on the scheduler, so that Start does not schedule a second one.
     */
    private boolean isScheduled = false;
    
    private VMTask vmTask;
    private Robot robot;
    private Block programIndicator;
    private Player player;
    
    private class VMTask implements Runnable
    {
        @Override
        public void run() 
        {
            // A paused task ends without rescheduling, and Start schedules a fresh one unless this
            // task is still waiting.
            isScheduled = false;
            if (isPaused)
                return;
            if (callStack.isEmpty()) //done executing
            {
                player.sendMessage("[CB] Program '"+program.getName()+"' completed.");
                isPaused = true;
                return;
            }
        
            // The pointer advances before Process runs, so if the action pushes a frame, the
            // caller later resumes at the following action.
            CallStackObject cso = callStack.peek();
            Action action = cso.compiledFunction.getAction(cso.actionPtr);
            cso.actionPtr++;
            
            if (programIndicator != null) {
                ClearProgramIndicator();
            }
            
            int wait = 1;
            // No action at the pointer means the function has ended; its frame is popped and the
            // caller continues after one tick.
            if (action == null)
            {
                callStack.pop();
            }
            else {
                // With speed 20 and an action returning 1, the next step waits 20 ticks, which is
                // one second.
                wait = speed * action.Process(callStack, robot);
                programIndicator = action.getIndicatorBlock();
                ShowProgramIndicator(programIndicator);
            }
            ScheduleNextUpdate(wait);
        }   
    }
    
    public VirtualMachine(CodeBlocksPlugin plugin, Player player, Robot robot) {
        this.plugin = plugin;
        this.player = player;
        this.robot = robot;
        this.vmTask = new VMTask();
    }

    public void Run() {
        callStack.clear();
        // The entry function starts at action 0 on an emptied stack, discarding any frames left
        // from an earlier run.
        callStack.add(new CallStackObject(program.getEntryFunction(), 0));
        
        Start();
    }
    
    public void ScheduleNextUpdate(int wait)
    {
        isScheduled = true;
        plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, vmTask, wait); 
    }
    
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setProgram(CompiledProgram program) {
        this.program = program;
    }
    public CompiledProgram getProgram() { return program; }

    private CompiledProgram program = null;
    
    public void Pause() {
        this.isPaused = true;
    }
    public void Stop() {
        this.isPaused = true;
        callStack.clear();
    }
    
    public boolean isRunning() {
        return !isPaused;
    }
    
    public void Resume() {
        Start();
    }
    
    private void Start() {
        System.out.println(callStack);
        isPaused = false;
        
        // If a task is still pending, as after Pause then Resume before it fires, that task
        // carries the loop on and no second one is scheduled; in Step mode nothing is scheduled
        // here.
        if (currentRunMode == RunMode.Run && !isScheduled)
        {
            ScheduleNextUpdate(1);
        }
    }
    
    private void ClearProgramIndicator()
    {
        programIndicator.setType(Material.AIR);
        CodeBlocksPlugin.RemoveCustomBlock(programIndicator);
    }
    
    private void ShowProgramIndicator(Block b) {
        CodeBlocksPlugin.PlaceCustomBlock(b, plugin.programCounterBlock);
    }
}
