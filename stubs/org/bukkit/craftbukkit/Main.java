/*
 * Reads console lines until a line reading stop or the end of input, skipping blank lines and
 * lines that start with #. A line whose second word starts with / is dispatched as a command from
 * that player or the console. Any other line is an action: it builds an event, passes it to the
 * plugin manager, and for break, place and hit it applies or undoes the change depending on
 * whether a handler cancelled it. Unlike CraftBukkit's Main, which parses its options and starts a
 * Minecraft server, main here ignores its arguments.
 */
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.entity.CraftCow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in (stubs/) for a server's console: it starts the stand-in server with the plugin and
 * turns each typed action (see README.md) into the events and commands a server sends.
 */
public class Main {
	private static final List<String> MOBS = List.of("cow", "pig", "zombie", "skeleton", "spider", "creeper");
	private final Server server;
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();

	private Main(Server server) {
		this.server = server;
	}

	public static void main(String[] args) throws Exception {
		play(new File("."), new BufferedReader(new InputStreamReader(System.in)), System.out);
	}

	/** Runs the server in that folder on the actions read, until stop or the end of the input. */
	public static void play(File folder, BufferedReader in, PrintStream out) throws Exception {
		Main console = new Main(new Server(folder, out));
		console.server.load();
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			if (!line.isBlank() && !line.trim().startsWith("#")) {
				try {
					console.act(line.trim().split(" +"));
				} catch (RuntimeException e) {
					// A bad action, such as an unknown player, a missing word or a number that
					// does not parse, prints its exception and reading goes on with the next line.
					out.println("Can't do '" + line.trim() + "': " + e);
				}
			}
		}
		console.server.stop();
	}

	private void act(String[] w) {
		if (w.length > 1 && w[1].startsWith("/")) {
			String command = String.join(" ", Arrays.copyOfRange(w, 1, w.length)).substring(1);
			server.dispatchCommand(w[0].equals("console") ? server.getConsoleSender() : player(w[0]), command);
			return;
		}
		switch (w[0]) {
		case "join":
			// Joining again with a known name reuses the same Player and fires the join event
			// again.
			Player joined = players.computeIfAbsent(w[1], name -> new Player(server, name, world("world").getSpawnLocation()));
			fire(new PlayerJoinEvent(joined));
			break;
		case "op":
			player(w[1]).setOp(true);
			break;
		case "hold":
			player(w[1]).getInventory().setItemInHand(new ItemStack(material(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1));
			break;
		case "sneak":
			player(w[1]).setSneaking(w[2].equals("on"));
			break;
		case "tp":
			Player traveller = player(w[1]);
			traveller.teleport(new Location(w.length > 5 ? world(w[5]) : traveller.getWorld(),
					Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
			break;
		case "set":
			Block set = block(world("world"), w, 2);
			set.setType(material(w[1]));
			set.setData(w.length > 5 ? Byte.parseByte(w[5]) : 0);
			break;
		case "break":
			Block broken = block(player(w[1]).getWorld(), w, 2);
			if (!fire(new BlockBreakEvent(broken, player(w[1])))) {
				broken.setType(Material.AIR);
				broken.setData((byte) 0);
			}
			break;
		case "place":
			Block placed = block(player(w[1]).getWorld(), w, 3);
			Material oldType = placed.getType();
			byte oldData = placed.getData();
			placed.setType(material(w[2]));
			placed.setData((byte) 0);
			if (fire(new BlockPlaceEvent(placed, player(w[1])))) {
				placed.setType(oldType);
				placed.setData(oldData);
			}
			break;
		case "sign":
			Block sign = block(player(w[1]).getWorld(), w, 2);
			sign.setType(Material.WALL_SIGN);
			String[] lines = Arrays.copyOf(String.join(" ", Arrays.copyOfRange(w, 5, w.length)).split("\\|", 4), 4);
			Arrays.setAll(lines, i -> lines[i] == null ? "" : lines[i]);
			fire(new SignChangeEvent(sign, player(w[1]), lines));
			server.print("Sign: " + String.join(" | ", lines));
			break;
		case "click":
			Action action = w[2].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK;
			fire(new PlayerInteractEvent(player(w[1]), action, block(player(w[1]).getWorld(), w, 3)));
			break;
		case "interact":
			fire(new PlayerInteractEntityEvent(player(w[1]), mob(w[2], player(w[1]))));
			break;
		case "fish":
			fire(new PlayerFishEvent(player(w[1]), PlayerFishEvent.State.valueOf(w.length > 2 ? w[2].toUpperCase() : "CAUGHT_FISH")));
			break;
		case "hit":
			hit(player(w[1]), target(w[2], player(w[1])));
			break;
		case "kill":
			Entity victim = target(w[2], player(w[1]));
			if (hit(player(w[1]), victim)) {
				if (victim instanceof Player) {
					((Player) victim).setKiller(player(w[1]));
					PlayerDeathEvent death = new PlayerDeathEvent((Player) victim, w[2] + " died");
					fire(death);
					server.print(death.getDeathMessage());
				} else {
					fire(new EntityDeathEvent(victim));
				}
			}
			break;
		case "respawn":
			PlayerRespawnEvent respawn = new PlayerRespawnEvent(player(w[1]), world("world").getSpawnLocation());
			fire(respawn);
			player(w[1]).teleport(respawn.getRespawnLocation());
			server.print(w[1] + " is at " + player(w[1]).getLocation());
			break;
		case "explode":
			fire(new EntityExplodeEvent(block(world("world"), w, 1).getLocation()));
			break;
		case "inv":
			server.print(w[1] + " has " + player(w[1]).getInventory());
			break;
		case "where":
			server.print(w[1] + " is at " + player(w[1]).getLocation());
			break;
		default:
			throw new IllegalArgumentException("no such action");
		}
	}

	/** Calls the event's handlers; says and answers whether one cancelled it. */
	private boolean fire(Event event) {
		server.getPluginManager().callEvent(event);
		boolean cancelled = event instanceof Cancellable && ((Cancellable) event).isCancelled();
		if (cancelled) {
			server.print("(cancelled)");
		}
		return cancelled;
	}

	/** The hit's event; the target records it as its last damage cause if it went through. */
	private boolean hit(Player damager, Entity target) {
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, target);
		if (fire(event)) {
			return false;
		}
		target.setLastDamageCause(event);
		return true;
	}

	private Entity target(String name, Player beside) {
		return players.containsKey(name) ? players.get(name) : mob(name, beside);
	}

	private Entity mob(String kind, Player beside) {
		if (!MOBS.contains(kind)) {
			throw new IllegalArgumentException("no player or mob " + kind);
		}
		Location at = beside.getLocation();
		Location location = new Location(at.getWorld(), at.getX() + 1, at.getY(), at.getZ());
		return kind.equals("cow") ? new CraftCow(location)
				: new Entity("Craft" + Character.toUpperCase(kind.charAt(0)) + kind.substring(1), location);
	}

	private Player player(String name) {
		Player player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " has not joined");
		}
		return player;
	}

	private World world(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}

	private static Block block(World world, String[] w, int first) {
		return world.getBlockAt(Integer.parseInt(w[first]), Integer.parseInt(w[first + 1]), Integer.parseInt(w[first + 2]));
	}

	private static Material material(String name) {
		Material material = name.matches("\\d+") ? Material.getMaterial(Integer.parseInt(name)) : Material.valueOf(name.toUpperCase());
		if (material == null) {
			throw new IllegalArgumentException("no item " + name);
		}
		return material;
	}
}
