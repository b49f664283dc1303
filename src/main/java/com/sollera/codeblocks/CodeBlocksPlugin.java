/*
 * Runs the CodeBlocks plugin: onEnable builds the map of per-player machines, the challenge
 * controller, the event listener and one instance of each custom code block type, and onDisable
 * saves every machine in that map. onCommand handles /cb. It refuses senders that are not players
 * or lack PERMISSION_ALL, then acts on the first argument, usually through the PlayerMachine that
 * getPlayerMachine fetches or creates. Static helpers place, remove and identify Spout custom
 * blocks. shiftBlocks and unShiftBlocks slide a north-south run of code blocks, carrying the signs
 * above Sense, Function and Build blocks. The blocks command and setupBranchBlocks read the block
 * fields, so onEnable must have run first.
 */
package com.sollera.codeblocks;

import com.sollera.codeblocks.blocks.AscendBlock;
import com.sollera.codeblocks.blocks.BackwardBlock;
import com.sollera.codeblocks.blocks.BuildBlock;
import com.sollera.codeblocks.blocks.DefuseBlock;
import com.sollera.codeblocks.blocks.DescendBlock;
import com.sollera.codeblocks.blocks.DestroyBlock;
import com.sollera.codeblocks.blocks.DigBelowBlock;
import com.sollera.codeblocks.blocks.DigInFrontBlock;
import com.sollera.codeblocks.blocks.ForwardBlock;
import com.sollera.codeblocks.blocks.FunctionBlock;
import com.sollera.codeblocks.blocks.HarvestBlock;
import com.sollera.codeblocks.blocks.NegativeBranchBlock;
import com.sollera.codeblocks.blocks.PickUpBlock;
import com.sollera.codeblocks.blocks.PlaceBlock;
import com.sollera.codeblocks.blocks.PositiveBranchBlock;
import com.sollera.codeblocks.blocks.ProgramCounterBlock;
import com.sollera.codeblocks.blocks.RobotBlock;
import com.sollera.codeblocks.blocks.SenseBlock;
import com.sollera.codeblocks.blocks.ShootArrowBlock;
import com.sollera.codeblocks.blocks.StartBlock;
import com.sollera.codeblocks.blocks.TurnLeftBlock;
import com.sollera.codeblocks.blocks.TurnRightBlock;
import com.sollera.codeblocks.challenges.ChallengeController;
import com.sollera.codeblocks.listeners.CBListener;
import com.sollera.codeblocks.program.PlayerMachine;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.getspout.spoutapi.SpoutManager;
import org.getspout.spoutapi.block.SpoutBlock;
import org.getspout.spoutapi.inventory.SpoutItemStack;
import org.getspout.spoutapi.material.CustomBlock;

public class CodeBlocksPlugin extends JavaPlugin
{
	//Listener
	private CBListener listener;	
	//Stores player machines
	private HashMap<Player, PlayerMachine> playerMachines;
	//Challenge Controller
	public ChallengeController challengeController;
	//Keeps track of custom block types
	public ForwardBlock forwardBlock;
	/**
	 * Like forwardBlock, each field from here down holds the one shared instance of its block
	 * type, created in onEnable and passed to Spout whenever such a block is placed or given out.
	 */
	public BackwardBlock backwardBlock;
	public DefuseBlock defuseBlock;
	public DigBelowBlock digBelowBlock;
	public DigInFrontBlock digInFrontBlock;
	public HarvestBlock harvestBlock;
	public SenseBlock senseBlock;
	public ShootArrowBlock shootArrowBlock;
	public TurnLeftBlock turnLeftBlock;
	public TurnRightBlock turnRightBlock;
	public DestroyBlock destroyBlock;
	public PickUpBlock pickUpBlock;
	public PlaceBlock placeBlock;
	public ProgramCounterBlock programCounterBlock;
	public StartBlock startBlock;
	public FunctionBlock functionBlock;
	/**
	 * The two branch types are placed only by setupBranchBlocks and are not among the stacks the
	 * blocks command hands out.
	 */
	public PositiveBranchBlock posBranchBlock;
	public NegativeBranchBlock negBranchBlock;
	public AscendBlock ascendBlock;
	public DescendBlock descendBlock;
	public BuildBlock buildBlock;
	public RobotBlock robotBlock;
	
	/**
	 * The only permission onCommand checks; without it every /cb subcommand is refused.
	 */
	public static String PERMISSION_ALL = "codeblocks.all";
	
	@Override
	public void onDisable()
	{
		//Persist data
		for(PlayerMachine pm : playerMachines.values()){
			// Only machines created through getPlayerMachine since the last enable are in the map,
			// so only those are saved.
			pm.SaveAll();
		}
		System.out.println("[CodeBlocks] Plugin Disabled");
	}

	@Override
	public void onEnable()
	{
	    // The map is rebuilt on every enable, so machines from an earlier enable are dropped and
	    // recreated on demand.
	    playerMachines = new HashMap<Player, PlayerMachine>();
	    challengeController = new ChallengeController(this);
	    listener = new CBListener(this);
	    PluginManager pm = getServer().getPluginManager();
	    pm.registerEvents(listener, this);

	    PluginDescriptionFile pdfFile = this.getDescription();
	    System.out.println("[CodeBlocks] " + pdfFile.getName() + " version " + pdfFile.getVersion() + " is enabled!" );
	    
	    // Guards the whole group: block types are created only on the first enable of this plugin
	    // object and are reused after a later disable and enable.
	    if(forwardBlock==null){
	    	 //Instantiate custom blocks
			forwardBlock = new ForwardBlock(this);
			backwardBlock = new BackwardBlock(this);
			defuseBlock = new DefuseBlock(this);
			digBelowBlock = new DigBelowBlock(this);
			digInFrontBlock = new DigInFrontBlock(this);
			harvestBlock = new HarvestBlock(this);
			senseBlock = new SenseBlock(this);
			shootArrowBlock = new ShootArrowBlock(this);
			turnLeftBlock = new TurnLeftBlock(this);
			turnRightBlock = new TurnRightBlock(this);
			destroyBlock = new DestroyBlock(this);
			pickUpBlock = new PickUpBlock(this);
			placeBlock = new PlaceBlock(this);
			startBlock = new StartBlock(this);
			programCounterBlock = new ProgramCounterBlock(this);
			functionBlock = new FunctionBlock(this);
			posBranchBlock = new PositiveBranchBlock(this);
			negBranchBlock = new NegativeBranchBlock(this);
			ascendBlock = new AscendBlock(this);
			descendBlock = new DescendBlock(this);
			buildBlock = new BuildBlock(this);
			robotBlock = new RobotBlock(this);
	    }   
	}
	@Override
	public boolean onCommand(CommandSender sender,Command cmd, String commandLabel, String[] args) {
	    // Returns false only for commands other than cb; every cb path, errors included, returns
	    // true.
	    if(cmd.getName().equalsIgnoreCase("cb")){
			if(!(sender instanceof Player)){
				sender.sendMessage("[CB Error] Only players can use CodeBlocks");
				return true;
			}
			Player p = (Player)sender;
			//Check for permissions
			if(!p.hasPermission(PERMISSION_ALL)){
				p.sendMessage("[CB Error] You do not have permission to use CodeBlocks");
				return true;
			}
			
	    	//CodeBlock command
	    	if(args.length > 0 && args[0].equalsIgnoreCase("compass")){
	    		p.sendMessage("[CB] You are facing " + getPlayerDirection(p));
	    	}
	    	else if(args.length > 0 && args[0].equalsIgnoreCase("survey")){
	    		getPlayerMachine(p).ShowSurvey();
	    	}
	    	else if(args.length == 0)
	    	{
	    		p.sendMessage("[CB Error] Missing commands");
	    	}
	    	else if(args[0].equalsIgnoreCase("shift")){
	    		// With a null set only air counts as see-through, and the search reaches at most
	    		// 10 blocks; the block found is taken as the start of the column.
	    		Block b = p.getTargetBlock(null, 10);
	    		// A missing count defaults to 1, while null means the text was not a number and
	    		// the player has already been told. A zero or negative count makes the shift loop
	    		// run no passes.
	    		Integer numToShift = numberArgument(p, args, 1);
	    		if(numToShift == null)
	    			return true;
	    		
	    		CodeBlocksPlugin.shiftBlocks(b, numToShift);
	    	}
	    	else if(args[0].equalsIgnoreCase("unshift")){
	    		Block b = p.getTargetBlock(null, 10);
	    		Integer numToShift = numberArgument(p, args, 1);
	    		if(numToShift == null)
	    			return true;
	    		
	    		// Same count rules as shift, but the column moves north, toward the start of the
	    		// program.
	    		unShiftBlocks(b, numToShift);
	    	}
	    	else if(args[0].equalsIgnoreCase("save")){
	    		PlayerMachine pm = getPlayerMachine(p);
	    		pm.SaveAll();
	    		p.sendMessage("[CB] Programs have been saved");
	    	}
	    	else if(args[0].equalsIgnoreCase("pause")){
	    		PlayerMachine pm = getPlayerMachine(p);
	    		pm.Pause();
	    		p.sendMessage("[CB] Robot paused");
	    	}
	    	else if(args[0].equalsIgnoreCase("stop")){
	    		PlayerMachine pm = getPlayerMachine(p);
	    		pm.Stop();
	    		p.sendMessage("[CB] Robot stopped");
	    	}
	    	else if(args[0].equalsIgnoreCase("resume")){
	    		PlayerMachine pm = getPlayerMachine(p);
	    		pm.Resume();
	    		p.sendMessage("[CB] Robot resuming");
	    	}
	    	else if(args[0].equalsIgnoreCase("stats")){
	    		p.sendMessage(getPlayerMachine(p).getStats());
	    	} 	
	    	else if(args.length > 1 && args[0].equalsIgnoreCase("speed")){
	    		PlayerMachine pm = getPlayerMachine(p);
	    		// The null default is never used here because args.length > 1 was checked, so null
	    		// only means a bad number. Values below 1 are raised to 1, e.g. "/cb speed 0" or
	    		// "/cb speed -5" both set speed 1.
	    		Integer speed = numberArgument(p, args, null);
	    		if(speed == null)
	    			return true;
	    		if(speed<1){
	    			speed=1;
	    		}
	    		pm.getVirtualMachine().setSpeed(speed);
	    		p.sendMessage("[CB] Robot speed set to " + speed);
	    	}    	
	    	else if(args.length > 1 && args[0].equalsIgnoreCase("run")){
	    		PlayerMachine pm = getPlayerMachine(p);
	    		// With three or more arguments the second and third are namespace and function,
	    		// e.g. "/cb run lib jump" calls RunFunction("lib", "jump"), and further arguments
	    		// are ignored. With exactly two, args[1] is a program name.
	    		if(args.length > 2){
	    			String namespace = args[1];
	    			String name = args[2];
	    			p.sendMessage("[CB] Robot running " + namespace+"." + name);
					pm.RunFunction(namespace, name);	
	    		}
	    		else{
					String progName = args[1];
					p.sendMessage("[CB] Robot running " + progName);
					pm.RunProgram(progName);
	    		}
	    	}
	        else if (args[0].equalsIgnoreCase("blocks"))
	        {
	            // The inventory is emptied first, so anything held is lost; then 19 stacks of 64
	            // are added, 18 of custom blocks and one of ordinary signs. Start, program counter
	            // and branch blocks are not included.
	            p.getInventory().clear();
	            
	            p.getInventory().addItem(new SpoutItemStack(robotBlock, 64));
	            p.getInventory().addItem(new SpoutItemStack(forwardBlock, 64));
	            p.getInventory().addItem(new SpoutItemStack(backwardBlock, 64));  
	            p.getInventory().addItem(new SpoutItemStack(turnLeftBlock, 64));
	            p.getInventory().addItem(new SpoutItemStack(turnRightBlock, 64));
	            p.getInventory().addItem(new SpoutItemStack(ascendBlock, 64));
	            p.getInventory().addItem(new SpoutItemStack(descendBlock, 64));
	            p.getInventory().addItem(new SpoutItemStack(senseBlock, 64));
	            p.getInventory().addItem(new SpoutItemStack(defuseBlock, 64));  	 
	            p.getInventory().addItem(new SpoutItemStack(destroyBlock, 64));
	            p.getInventory().addItem(new SpoutItemStack(placeBlock, 64));
	            p.getInventory().addItem(new SpoutItemStack(pickUpBlock, 64));
	            p.getInventory().addItem(new ItemStack(Material.SIGN, 64));
	            p.getInventory().addItem(new SpoutItemStack(functionBlock, 64));
	            p.getInventory().addItem(new SpoutItemStack(digBelowBlock, 64));
	            p.getInventory().addItem(new SpoutItemStack(digInFrontBlock, 64));
	            p.getInventory().addItem(new SpoutItemStack(harvestBlock, 64));
	            p.getInventory().addItem(new SpoutItemStack(shootArrowBlock, 64));
	            p.getInventory().addItem(new SpoutItemStack(buildBlock, 64));
	        }
	        else if (args[0].equalsIgnoreCase("help"))
	    	{
	    		String help = "&aCodeBlocks Commands:&f\n" +
	    				"&crun &9<program name>&f - Runs the specified program from the beginning\n" +
	    				"&cpause &f- Stops execution of program\n" +
	    				"&cstop &f- Stops execution of program\n" +
	    				"&cresume &f- Continues execution of program where it was stopped\n" +
	    				"&cblocks &f- Clears inventory and fills it with code blocks\n" +
	    				"&csave &f- Saves programs\n" +
	    				"&cspeed &9<number> &f- Sets the speed of program execution (1 is fastest, 20 is one instruction per second)\n" +
	    				"&cshift &d[number] &f- Shifts the column of code blocks the number of blocks away from the start of the program. If the number is ommitted, shifts by 1 block\n" +
	    				"&cunshift &d[number] &f- Shifts the column of code blocks towards the start of the program\n" +
	    				"&ccompass &f- Indicates which cardinal direction you are facing";
	    		
	    		p.sendMessage(help);
	    	}
	    	else{
	    		p.sendMessage("[CB Error] Unrecognized command " + args[0]);
	    	}
	    	
	    	return true;
	    }
	    
	    return false; 
	}
	
	//Returns the number after the subcommand, none when it is missing, or null after telling the player it is not a number
	private static Integer numberArgument(Player p, String[] args, Integer none){
		// Only args[1] is read. Integer.parseInt accepts a leading sign, so "-3" is returned as -3
		// and the caller decides what that means.
		if(args.length < 2)
			return none;
		try{
			return Integer.parseInt(args[1]);
		}catch(NumberFormatException e){
			p.sendMessage("[CB Error] Not a number: " + args[1]);
			return null;
		}
	}
	
	//Returns the player's machine, creating it on first access
	public PlayerMachine getPlayerMachine(Player p){
		// Entries are keyed by the Player object, and nothing in this class removes them; they
		// last until the map is rebuilt on the next enable.
		if(!playerMachines.containsKey(p)){
    		PlayerMachine pm = new PlayerMachine(p,this);
    		playerMachines.put(p, pm);
    		return pm;
    	}
    	else{
    		return playerMachines.get(p);
    	}
	}
	
	/**** World Manipulation Methods ****/

	/*	Places custom block.
	 * 
	 */
	public static void PlaceCustomBlock(Block toChange, CustomBlock toPlace){
		// The world block is overridden in place, so it reads as the custom block to
		// getCustomBlock and to isCodeBlock.
		SpoutManager.getMaterialManager().overrideBlock(toChange, toPlace);
	}

	/*	Removes custom block and sets the block to Air.
	 * 
	 */
	public static void RemoveCustomBlock(Block b){
		// The block is made air and its override dropped, so isCodeBlock no longer matches it and
		// printCustomBlock reports "AIR".
		b.setType(Material.AIR);
		SpoutManager.getMaterialManager().removeBlockOverride(b);
	}
	
	//Checks if the custom block is a codeblock
	public static boolean isCodeBlock(Block b){
		// The cast requires b to be a SpoutBlock. Any custom block whose name contains "cb_"
		// counts, and a plain block with no custom block returns false.
		if(((SpoutBlock)b).getCustomBlock()!=null && ((SpoutBlock)b).getCustomBlock().getName().contains("cb_"))
			return true;
		else
			return false;
	}
	
	//Checks if the custom block is a specific codeblock
	public static boolean isCodeBlock(String blockType, Block b){
		// A substring match, so "Sense" matches any custom name containing it; the shift methods
		// use this to pick out blocks that carry a sign above.
		if(((SpoutBlock)b).getCustomBlock()!=null && ((SpoutBlock)b).getCustomBlock().getName().contains(blockType))
			return true;
		else
			return false;
	}
	
	//Returns string representation of block
	public static String printCustomBlock(Block b){
		// Plain blocks fall back to their material name, e.g. "AIR" for an empty spot.
		if(((SpoutBlock)b).getCustomBlock()==null)
			return b.getType().toString();
		else
			return ((SpoutBlock)b).getCustomBlock().getName();
	}

	/*	Shifts all code blocks numTimesToShift south. Moves the signs of sense, function and build blocks as well. 
	 * 
	 * 
	 */
	public static void shiftBlocks(Block startingFrom, int numTimesToShift){

		//Repeat the shift by numTimesToShift
		for(int j = numTimesToShift; j > 0; j--){
			//Used to store the line of blocks and the list of signs
			ArrayList<Block> lineOfBlocks = new ArrayList<Block>();
			ArrayList<Sign> signs = new ArrayList<Sign>();
			
			// Each pass walks south from the current start, collecting the unbroken run of code
			// blocks. In the same order it records the sign above each Sense, Function or Build
			// block, and the cast expects a sign standing there.
			Block b = startingFrom;
			while(isCodeBlock(b)){
				lineOfBlocks.add(b);
				if(CodeBlocksPlugin.isCodeBlock("Sense", b) || CodeBlocksPlugin.isCodeBlock("Function", b) || CodeBlocksPlugin.isCodeBlock("Build", b)){
					Block above = b.getRelative(BlockFace.UP);
					Sign s = (Sign)above.getState();
					signs.add(s);
				}
				//Get next block
				b = b.getRelative(BlockFace.SOUTH);
			}
			
			// b is now the first non-code block south of the run. The column only moves into air,
			// and a blocked spot ends all remaining passes, not just this one.
			if(b.getType()!=Material.AIR)
				return;

			//Will shift the codeblocks
			for (int i = lineOfBlocks.size()-1; i >= 0; i--){
				// Copying starts at the south end so each destination is already free. With A, B,
				// C at offsets 0 to 2 and air at 3, C goes to 3, B to 2 and A to 1, leaving b at
				// 0. Going the other way would overwrite B before it was copied.
				Block x = lineOfBlocks.get(i);

				//move block to b
				CodeBlocksPlugin.PlaceCustomBlock(b, ((SpoutBlock)x).getCustomBlock());
				
				//if x carries a sign, move sign as well
				if(CodeBlocksPlugin.isCodeBlock("Sense", x) || CodeBlocksPlugin.isCodeBlock("Function", x) || CodeBlocksPlugin.isCodeBlock("Build", x)){
					Block newSignBlock = b.getRelative(BlockFace.UP);
					// The spot becomes a sign post before its state is read, since the Sign cast
					// needs the block to be a sign.
					newSignBlock.setType(Material.SIGN_POST);
					Sign newSign = (Sign)newSignBlock.getState();
					
					// Blocks are visited in reverse, so signs are taken from the end of the list,
					// pairing each with its own block. Text comes from the state captured during
					// the walk, and the old sign is cleared after the copy.
					Sign oldSign = signs.remove(signs.size()-1);
					newSign.setLine(0, oldSign.getLine(0));
					newSign.setLine(1, oldSign.getLine(1));
					newSign.setLine(2, oldSign.getLine(2));
					newSign.setLine(3, oldSign.getLine(3));
					newSign.update();
					
					oldSign.getBlock().setType(Material.AIR);
				}
				
				//next block is north
				b = b.getRelative(BlockFace.NORTH);
			}
			
			//Remove the block
			CodeBlocksPlugin.RemoveCustomBlock(b);
			
			// b ended at the old first position, now cleared, so the start steps south to follow
			// the column. If the start was air rather than a code block, the pass only clears it
			// and moves on.
			startingFrom = startingFrom.getRelative(BlockFace.SOUTH);
		}
	
	}

	/*	Shifts all code blocks numTimesToShift north. Moves the signs of sense, function and build blocks as well. 
	 * 
	 * 
	 */
	public static void unShiftBlocks(Block startingFrom, int numTimesToShift){
		
		//Repeat the shift by numTimesToShift
		for(int j = numTimesToShift; j > 0; j--){
			
			//Check that we are not blocked by entry block
			if(startingFrom.getRelative(BlockFace.NORTH).getType()==Material.AIR){
				
				//Used to store the line of blocks and the list of signs
				ArrayList<Block> lineOfBlocks = new ArrayList<Block>();
				// A pass runs only while the spot directly north of the start is air; the first
				// blocked pass ends the method. The collection of blocks and signs is the same
				// walk south as in shiftBlocks.
				ArrayList<Sign> signs = new ArrayList<Sign>();
				
				Block b = startingFrom;
				while(isCodeBlock(b)){
					lineOfBlocks.add(b);
					if(CodeBlocksPlugin.isCodeBlock("Sense", b) || CodeBlocksPlugin.isCodeBlock("Function", b) || CodeBlocksPlugin.isCodeBlock("Build", b)){
						Block above = b.getRelative(BlockFace.UP);
						Sign s = (Sign)above.getState();
						signs.add(s);
					}
					//Get next block
					b = b.getRelative(BlockFace.SOUTH);
				}
				
				// The destination starts one north of the start, and blocks are copied front to
				// back. With A, B, C at 1 to 3 and air at 0, A goes to 0, B to 1 and C to 2, and b
				// ends at 3, which is then cleared.
				b = startingFrom.getRelative(BlockFace.NORTH);
				
				if(b.getType()!=Material.AIR)
					return;
	
				//Will shift the codeblocks
				for (int i = 0; i < lineOfBlocks.size(); i++){
					
					Block x = lineOfBlocks.get(i);
	
					//move block to b
					CodeBlocksPlugin.PlaceCustomBlock(b, ((SpoutBlock)x).getCustomBlock());
					
					//if x carries a sign, move sign as well
					if(CodeBlocksPlugin.isCodeBlock("Sense", x) || CodeBlocksPlugin.isCodeBlock("Function", x) || CodeBlocksPlugin.isCodeBlock("Build", x)){
						Block newSignBlock = b.getRelative(BlockFace.UP);
						newSignBlock.setType(Material.SIGN_POST);
						Sign newSign = (Sign)newSignBlock.getState();
						
						// Blocks are visited in their original order here, so signs are taken from
						// the front of the list.
						Sign oldSign = signs.remove(0);
						newSign.setLine(0, oldSign.getLine(0));
						newSign.setLine(1, oldSign.getLine(1));
						newSign.setLine(2, oldSign.getLine(2));
						newSign.setLine(3, oldSign.getLine(3));
						newSign.update();
						
						oldSign.getBlock().setType(Material.AIR);
					}
	
					b = b.getRelative(BlockFace.SOUTH);
				}
				
				//Remove the block
				CodeBlocksPlugin.RemoveCustomBlock(b);
				
				// The start steps north to match the column's new first block for the next pass.
				startingFrom = startingFrom.getRelative(BlockFace.NORTH);
			}
			else
				return;
		}
	
	}

	/*	Places two positive branch blocks to the south and two negative branch blocks
	 *  starting to the east, one level below the given block
	 */
	public void setupBranchBlocks(Block b){
		
		//Place branching blocks
		Block ifBlock = b.getRelative(BlockFace.SOUTH).getRelative(BlockFace.DOWN);
		// Relies on posBranchBlock and negBranchBlock, so onEnable must already have created them.
		PlaceCustomBlock(ifBlock, posBranchBlock);
		ifBlock = ifBlock.getRelative(BlockFace.SOUTH);
		PlaceCustomBlock(ifBlock, posBranchBlock);
		
		Block elseBlock = b.getRelative(BlockFace.EAST).getRelative(BlockFace.DOWN);
		PlaceCustomBlock(elseBlock, negBranchBlock);
		elseBlock = elseBlock.getRelative(BlockFace.SOUTH);
		PlaceCustomBlock(elseBlock, negBranchBlock);
	}
	
	
	/* Turns the branch blocks placed by setupBranchBlocks back into grass
	 * 
	 */	
	public static void removeBranchingBlock(Block b){
		//Remove branching blocks
		Block ifBlock = b.getRelative(BlockFace.SOUTH).getRelative(BlockFace.DOWN);
		// The same four spots as setupBranchBlocks are reset; each becomes grass and loses its
		// override whatever it held before.
		ifBlock.setType(Material.GRASS);
		SpoutManager.getMaterialManager().removeBlockOverride(ifBlock);
		ifBlock = ifBlock.getRelative(BlockFace.SOUTH);
		ifBlock.setType(Material.GRASS);
		SpoutManager.getMaterialManager().removeBlockOverride(ifBlock);
		
		Block elseBlock = b.getRelative(BlockFace.EAST).getRelative(BlockFace.DOWN);
		elseBlock.setType(Material.GRASS);
		SpoutManager.getMaterialManager().removeBlockOverride(elseBlock);
		elseBlock = elseBlock.getRelative(BlockFace.SOUTH);
		elseBlock.setType(Material.GRASS);
		SpoutManager.getMaterialManager().removeBlockOverride(elseBlock);
	}
	
	//Translates yaw to standard compass
	public static String getPlayerDirection(Player player) {
		// Java's % keeps the sign of the left operand, hence adding 360. Trace: yaw 0 gives -90,
		// then 270, "W"; yaw 90 gives 0, "N"; yaw 180 gives 90, "E"; yaw -90 gives -180, then 180,
		// "S".
		double rotation = (player.getLocation().getYaw() - 90) % 360;
	    if (rotation < 0) {
	        rotation += 360.0;
	    }
	     if (0.0 <= rotation && rotation < 45.0) {
	         return "N";
	     } else if (45.0 <= rotation && rotation < 135.0) {
	         return "E";
	     } else if (135.0 <= rotation && rotation < 225.0) {
	         return "S";
	     } else if (225.0 <= rotation && rotation < 315.0) {
	         return "W";
	     } else if (315.0 <= rotation && rotation < 360.0) {
	         return "N";
	     } else {
	         // Reached only when rotation is outside 0 to 360 after the adjustment, such as when
	         // yaw is NaN.
	         return "";
	     }
	}	
}
