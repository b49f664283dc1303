package com.sollera.codeblocks.program;

import com.sollera.codeblocks.CodeBlocksPlugin;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.util.Vector;

/**
 * The player's robot in the world: the block that a program moves and acts through. It faces one of
 * the four compass directions and can carry one block.
 */
public class Robot {

	public enum RobotSide {
		FRONT, BACK, LEFT, RIGHT, ABOVE, BELOW
	}

	//compass faces clockwise, in the order of the letters getPlayerDirection gives
	private static final BlockFace[] FACES = { BlockFace.NORTH, BlockFace.EAST, BlockFace.SOUTH, BlockFace.WEST };
	private static final String DIRECTIONS = "NESW";

	//earth and stone, which the robot can dig
	private static final Material[] DIGGABLE = { Material.GRASS, Material.DIRT, Material.STONE, Material.COBBLESTONE, Material.SAND, Material.GRAVEL };

	private CodeBlocksPlugin plugin;
	private Block position;
	private int facing = 0;
	private Material carrying;

	public Robot(CodeBlocksPlugin plugin) {
		this.plugin = plugin;
	}

	//the side named on a Build block's sign; any other text means the front
	public static RobotSide getRobotSide(String side) {
		for (RobotSide robotSide : RobotSide.values()) {
			if (robotSide.name().equalsIgnoreCase(side)) {
				return robotSide;
			}
		}
		return RobotSide.FRONT;
	}

	public boolean hasBeenPlaced() {
		return position != null;
	}

	//a player has one robot, so one standing elsewhere is taken away first
	public void placeRobot(Block pos) {
		if (position != null) {
			CodeBlocksPlugin.RemoveCustomBlock(position);
		}
		position = pos;
		CodeBlocksPlugin.PlaceCustomBlock(position, plugin.robotBlock);
	}

	//"N", "E", "S" or "W"
	public void setFacingDirection(String direction) {
		facing = DIRECTIONS.indexOf(direction);
	}

	//1 turns right, -1 turns left
	public void turn(int direction) {
		facing = Math.floorMod(facing + direction, FACES.length);
	}

	public Block getBlockInFront() {
		return getBlockAt(RobotSide.FRONT);
	}

	//the compass face that many quarter turns to the right of the way the robot faces
	private BlockFace face(int quarterTurns) {
		return FACES[Math.floorMod(facing + quarterTurns, FACES.length)];
	}

	//LEFT and RIGHT are as the robot faces
	private Block getBlockAt(RobotSide side) {
		switch (side) {
		case BACK:
			return position.getRelative(face(2));
		case LEFT:
			return position.getRelative(face(-1));
		case RIGHT:
			return position.getRelative(face(1));
		case ABOVE:
			return position.getRelative(BlockFace.UP);
		case BELOW:
			return position.getRelative(BlockFace.DOWN);
		default:
			return position.getRelative(face(0));
		}
	}

	//the robot moves only into air
	private void moveTo(RobotSide side) {
		Block target = getBlockAt(side);
		if (target.getType() == Material.AIR) {
			placeRobot(target);
		}
	}

	public void moveForward() {
		moveTo(RobotSide.FRONT);
	}

	public void moveBackward() {
		moveTo(RobotSide.BACK);
	}

	public void ascend() {
		moveTo(RobotSide.ABOVE);
	}

	public void descend() {
		moveTo(RobotSide.BELOW);
	}

	//the block becomes air when it is one of the materials
	private static void removeIf(Block b, Material... materials) {
		if (Arrays.asList(materials).contains(b.getType())) {
			CodeBlocksPlugin.RemoveCustomBlock(b);
		}
	}

	public void destroy() {
		CodeBlocksPlugin.RemoveCustomBlock(getBlockInFront());
	}

	public void defuse() {
		removeIf(getBlockInFront(), Material.TNT);
	}

	public void harvest() {
		removeIf(getBlockInFront(), Material.CROPS);
	}

	public void mineAhead() {
		removeIf(getBlockInFront(), DIGGABLE);
	}

	public void mineBelow() {
		removeIf(getBlockAt(RobotSide.BELOW), DIGGABLE);
	}

	//takes the block in front when carrying nothing
	public void PickUpBlock() {
		Block front = getBlockInFront();
		if (carrying == null && front.getType() != Material.AIR) {
			carrying = front.getType();
			CodeBlocksPlugin.RemoveCustomBlock(front);
		}
	}

	//puts the carried block down in front, into air
	public void placeBlock() {
		Block front = getBlockInFront();
		if (carrying != null && front.getType() == Material.AIR) {
			front.setType(carrying);
			carrying = null;
		}
	}

	//shoots an arrow from the block in front, the way the robot faces
	public void fire() {
		BlockFace face = face(0);
		position.getWorld().spawnArrow(getBlockInFront().getLocation(), new Vector(face.getModX(), face.getModY(), face.getModZ()), 1.0f, 0.0f);
	}

	public void build(RobotSide side, Material material) {
		Block b = getBlockAt(side);
		if (b.getType() == Material.AIR) {
			b.setType(material);
		}
	}

}
