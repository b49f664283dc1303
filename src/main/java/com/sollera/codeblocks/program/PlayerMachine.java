/*
 * Ties one player to their robot, virtual machine, function store, compiler and survey, and keeps
 * the player's functions between sessions. Functions are recorded from a start block, looked up by
 * complete name, compiled, reported over HTTP and handed to the virtual machine to run. Each
 * function is saved to its own file in a per-player directory, next to a status file holding the
 * run count, and the constructor reloads them all. Program runs are counted, and a survey blocks
 * running at set counts until it is completed.
 */
package com.sollera.codeblocks.program;

import com.sollera.codeblocks.CodeBlocksPlugin;
import com.sollera.codeblocks.HttpHelper;
import com.sollera.codeblocks.gui.Survey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.getspout.spoutapi.player.SpoutPlayer;

public class PlayerMachine {
    
    private CodeBlocksPlugin plugin;
    private Robot robot;
    private VirtualMachine virtualMachine;
    private FunctionController functionController;
    private Player player;
    private Compiler compiler;
    private Survey survey;
    /**
     * Counts RunProgram calls that reached RunFunction, whether or not the run actually started;
     * written to the status file.
     */
    private int numTimesRunProgram = 0;
    /**
     * Run count at which the last survey was completed; SaveAll does not write it, so it is zero
     * after each load.
     */
    private int numOfSurveyCompleted = 0;
    
    public static String FILE_BASE_DIR = "plugins/CodeBlocks/Functions";

    public PlayerMachine(Player player, CodeBlocksPlugin plugin) {
        this.player = player;
        this.plugin = plugin;
        robot = new Robot(plugin);
        virtualMachine = new VirtualMachine(plugin, player, robot);
        functionController = new FunctionController();
        compiler = new Compiler(functionController);
        survey = new Survey((SpoutPlayer) player, plugin);
        
        // mkdir creates only one level, so each parent is made before its child; the per-player
        // directory must exist before LoadAllSavedFunctions lists it.
        File dir = new File("plugins/CodeBlocks");
        dir.mkdir();
        dir = new File(FILE_BASE_DIR);
        dir.mkdir();
        dir = new File(getFunctionFileDirectory());
        dir.mkdir();
        
        LoadAllSavedFunctions();
    }
    
    public void RunFunction(String namespace, String name) {
        // Checks run in this order: robot placed, machine idle, function found, compile succeeded;
        // any failure messages the player and returns without starting.
        if (!robot.hasBeenPlaced()) {
            player.sendMessage("[CB Error] Robot has not been placed.");
            return;
        }
        if (virtualMachine.isRunning()) {
            player.sendMessage("[CB Error] Robot is already running. You must first stop it.");
            return;
        }

        String progName = namespace+"."+name;
        Function function = functionController.getFunction(progName);
        if (function == null) {
            player.sendMessage("[CB Error] Program '"+progName+"' does not exist.");
            return;
        }
        
        // A null result means compilation failed, and the compiler holds the error text to report.
        CompiledProgram compiledProgram = compiler.Compile(function);
        if (compiledProgram == null) {
            player.sendMessage("[CB Error] " + compiler.getCompileError());
            return;
        }
        
        HttpHelper.SendProgramRun(plugin, player, compiledProgram);
        
        virtualMachine.setProgram(compiledProgram);
        virtualMachine.Run();
    }
    
    public void RunProgram(String programName)  {
        // A survey blocks running when the count is exactly 5 or 30 and no survey was completed at
        // that count. For example, after five runs the count is 5 and completed is 0, so the
        // survey opens and the count stays 5; each attempt reopens it until onSurveyComplete sets
        // completed to 5.
        if (numOfSurveyCompleted < numTimesRunProgram) {
            if (numTimesRunProgram == 5) {
                ShowSurvey();
                return;
            } else if (numTimesRunProgram == 30) {
                ShowSurvey();
                return;
            }
        }
        
        RunFunction("program",programName);
        // Incremented even when RunFunction refused to start, since it returns nothing to check.
        numTimesRunProgram ++;
    }
    
    public void AddFunction(Block start, String namespace, String name) {
        Function f = new Function(namespace, name);
        f.setStartSign(start);
        functionController.AddFunction(f);
    }

    public void Pause() {
        virtualMachine.Pause();
    }
    public void Stop() {
        virtualMachine.Stop();
    }
    public void Resume() {
        virtualMachine.Resume();
    }
    
    public void SaveAll() {
        for (Function f : functionController.getAllFunctions()) {
            Block b = f.getStartSign();
            // Only the world name and block coordinates are written, and loading rebuilds the
            // Block from them.
            Location l = b.getLocation();
            
            int x = l.getBlockX();
            int y = l.getBlockY();
            int z = l.getBlockZ();
            
            try {
                String fullFileName = getFunctionFullFileName(f);
                // The complete name becomes part of the path, so its canonical form is checked to
                // stay within the player's directory before anything is written.
                if (!isInsideFunctionDirectory(new File(fullFileName))) {
                    System.out.println("[CB] Could not save function '"+f.getCompleteName()+"': invalid file name.");
                    continue;
                }
                try (FileOutputStream fos = new FileOutputStream(fullFileName);
                        ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                    // Written order is namespace, name, world name, x, y, z; LoadAllSavedFunctions
                    // reads and casts in the same order, so both must change together.
                    oos.writeObject(f.getNameSpace());
                    oos.writeObject(f.getName());
                    oos.writeObject(b.getWorld().getName());
                    oos.writeObject(x);
                    oos.writeObject(y);
                    oos.writeObject(z);
                }
                System.out.println("[CB] Saved file: "+fullFileName);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        
        //save rest of program data
        try {
            String fullFileName = getStatusFileName();
            try (FileOutputStream fos = new FileOutputStream(fullFileName);
                    ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                // status.sav sits in the same directory as the function files and holds only the
                // run count.
                oos.writeObject(numTimesRunProgram);
            }
            System.out.println("[CB] Saved file: "+fullFileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    public void LoadAllSavedFunctions() {
        File dir = new File(getFunctionFileDirectory());
        // Every file in the directory is read, relying on the constructor having created it;
        // status.sav is told apart only by its file name.
        File[] files = dir.listFiles();
                
        for (int i = 0; i < files.length;i++) {
            // Exceptions are caught per file, so one unreadable file is reported and the remaining
            // files still load.
            try (FileInputStream fis = new FileInputStream(files[i]);
                    ObjectInputStream ois = new ObjectInputStream(fis)) {
                if (files[i].getName().equals("status.sav")) {
                    numTimesRunProgram = (Integer)ois.readObject();
                } else {
                    String namespace = (String)ois.readObject();
                    String name = (String)ois.readObject();
                    String worldName = (String)ois.readObject();
                    int x = (Integer)ois.readObject();
                    int y = (Integer)ois.readObject();
                    int z = (Integer)ois.readObject();

                    Function f = new Function(namespace, name);
                    // The world is looked up by its saved name and the start block is taken from
                    // that world. A function whose world is not loaded is skipped.
                    World world = plugin.getServer().getWorld(worldName);
                    if (world != null) {
                        f.setStartSign(world.getBlockAt(x, y, z));
                        functionController.AddFunction(f);
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
    
    public void ShowSurvey() {
        
        survey.open();
    }
    
    public void PlaceRobot(Block pos) {
        robot.placeRobot(pos);
    }
    public void PlaceRobot(Block b, String direction) {
        PlaceRobot(b);
        robot.setFacingDirection(direction);
    }
    
    public String getStats() {
        return "You have executed a program "+ numTimesRunProgram + " times and have " + functionController.getAllFunctions().size() + " functions stored";
    }
    
    public String getFunctionFullFileName(Function f) {
        // For a player named p1 and complete name program.square this yields
        // plugins/CodeBlocks/Functions/p1/program.square.func.
        return FILE_BASE_DIR +"/"+player.getName() +"/"+f.getCompleteName()+".func";
    }
    
    public String getFunctionFileDirectory() {
        return FILE_BASE_DIR +"/"+player.getName() +"/";
    }

    private boolean isInsideFunctionDirectory(File file) throws IOException {
        // The trailing separator keeps a sibling such as Functions/p1x from matching the base
        // Functions/p1/, and canonical paths resolve any .. segments before comparing.
        String base = new File(getFunctionFileDirectory()).getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    public String getStatusFileName() {
        return FILE_BASE_DIR +"/"+ player.getName()+"/status.sav";
    }
    
    public VirtualMachine getVirtualMachine() {
        return virtualMachine;
    }

    public void onSurveyComplete(String priorExp, String comment) {
        // Recording the current run count as completed lets RunProgram proceed until the count
        // reaches the next survey point.
        numOfSurveyCompleted = numTimesRunProgram;
        HttpHelper.SendSurveyResults(plugin, player, priorExp, comment);
    }
}
