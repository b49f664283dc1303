// Stand-in for the game server's console: it does the host's part for the plug-in, see README.md.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.getspout.spoutapi.SpoutManager;
import org.getspout.spoutapi.block.SpoutBlock;
import org.getspout.spoutapi.event.screen.ButtonClickEvent;
import org.getspout.spoutapi.gui.Button;
import org.getspout.spoutapi.gui.TextField;
import org.getspout.spoutapi.gui.Widget;
import org.getspout.spoutapi.inventory.SpoutItemStack;
import org.getspout.spoutapi.player.SpoutPlayer;

/**
 * A server with one world and one player who may use CodeBlocks. Each line read is one thing the
 * player does; see README.md for the lines.
 */
public class GameServer {

	public final Server server = new Server();
	public final World world = server.getWorld("world");
	public final SpoutPlayer player;
	public final JavaPlugin plugin;

	public GameServer(String playerName) throws IOException, ReflectiveOperationException {
		player = new SpoutPlayer(playerName, new Location(world, 0, World.GROUND, 0), "codeblocks.all");
		plugin = server.loadPlugin();
	}

	//does one line; false for a line it does not know
	public boolean perform(String line) {
		String[] w = line.trim().split("\\s+");
		if (w[0].startsWith("/")) {
			server.dispatchCommand(player, line.trim().substring(1));
			return true;
		}
		switch (w[0]) {
		case "place":
			place(blockAt(w, 1), rest(line, 4));
			return true;
		case "sign":
			sign(blockAt(w, 1), Arrays.copyOf(rest(line, 4).split("\\|", -1), 4));
			return true;
		case "click":
			call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, blockAt(w, 1)));
			return true;
		case "break":
			call(new BlockBreakEvent(blockAt(w, 1), player));
			blockAt(w, 1).setType(Material.AIR);
			return true;
		case "look":
			player.lookAt(blockAt(w, 1));
			return true;
		case "face":
			player.getLocation().setYaw(Float.parseFloat(w[1]));
			return true;
		case "tick":
			server.getScheduler().tick(Integer.parseInt(w[1]));
			return true;
		case "show":
			show(blockAt(w, 1), blockAt(w, w.length > 4 ? 4 : 1));
			return true;
		case "inventory":
			player.getInventory().getContents().forEach(System.out::println);
			return true;
		case "type":
			TextField field = (TextField) popupWidgets(TextField.class).get(Integer.parseInt(w[1]) - 1);
			field.setText(rest(line, 2));
			return true;
		case "button":
			for (Widget button : popupWidgets(Button.class)) {
				if (((Button) button).getText().equals(rest(line, 1))) {
					call(new ButtonClickEvent(player.getMainScreen().getActivePopup(), (Button) button));
				}
			}
			return true;
		default:
			return false;
		}
	}

	//the text after the first n words of a line
	private static String rest(String line, int n) {
		String[] parts = line.trim().split("\\s+", n + 1);
		return parts.length > n ? parts[n] : "";
	}

	private Block blockAt(String[] w, int from) {
		return world.getBlockAt(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
	}

	private void call(Event event) {
		server.getPluginManager().callEvent(event);
	}

	//the widgets of one kind on the open popup, in the order they were attached
	private List<Widget> popupWidgets(Class<? extends Widget> kind) {
		List<Widget> found = new ArrayList<Widget>();
		for (Widget widget : player.getMainScreen().getActivePopup().getAttachedWidgets()) {
			if (kind.isInstance(widget)) {
				found.add(widget);
			}
		}
		return found;
	}

	//the custom block of that name from the player's inventory, else the material of that name
	private void place(Block block, String name) {
		for (ItemStack item : player.getInventory().getContents()) {
			if (item instanceof SpoutItemStack && ((SpoutItemStack) item).getCustomBlock().getName().equalsIgnoreCase(name)) {
				SpoutManager.getMaterialManager().overrideBlock(block, ((SpoutItemStack) item).getCustomBlock());
				call(new BlockPlaceEvent(block, player));
				return;
			}
		}
		Material material = Material.getMaterial(name.toUpperCase());
		if (material == null) {
			System.out.println("You have no block '" + name + "'");
			return;
		}
		block.setType(material);
		call(new BlockPlaceEvent(block, player));
	}

	//a sign post is placed and written: its lines stand once the listeners have seen them
	private void sign(Block post, String[] lines) {
		Arrays.setAll(lines, i -> lines[i] == null ? "" : lines[i]);
		post.setType(Material.SIGN_POST);
		call(new SignChangeEvent(post, player, lines));
		Sign sign = (Sign) post.getState();
		for (int i = 0; i < 4; i++) {
			sign.setLine(i, lines[i]);
		}
		sign.update();
	}

	//prints each block in the box that is not air: its place, material, custom block and text
	private void show(Block from, Block to) {
		Location a = from.getLocation(), b = to.getLocation();
		for (int x = Math.min(a.getBlockX(), b.getBlockX()); x <= Math.max(a.getBlockX(), b.getBlockX()); x++) {
			for (int y = Math.min(a.getBlockY(), b.getBlockY()); y <= Math.max(a.getBlockY(), b.getBlockY()); y++) {
				for (int z = Math.min(a.getBlockZ(), b.getBlockZ()); z <= Math.max(a.getBlockZ(), b.getBlockZ()); z++) {
					SpoutBlock block = (SpoutBlock) world.getBlockAt(x, y, z);
					if (block.getType() != Material.AIR) {
						String custom = block.getCustomBlock() == null ? "" : " " + block.getCustomBlock().getName();
						String text = block.getType() == Material.SIGN_POST ? " \"" + String.join("|", ((Sign) block.getState()).getLines()) + "\"" : "";
						System.out.println(block + " " + block.getType() + custom + text);
					}
				}
			}
		}
	}

	//argument: the player's name ("player" when none is given)
	public static void main(String[] args) throws IOException, ReflectiveOperationException {
		//the server's plug-in folder, where plug-ins keep their data
		new File("plugins").mkdir();
		GameServer game = new GameServer(args.length > 0 ? args[0] : "player");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
			if (line.isBlank()) {
				continue;
			}
			System.out.println("> " + line);
			try {
				if (!game.perform(line)) {
					System.out.println("Unknown line: " + line);
				}
			} catch (RuntimeException e) {
				System.out.println("Could not do '" + line + "': " + e);
			}
		}
		game.server.stop();
	}
}
