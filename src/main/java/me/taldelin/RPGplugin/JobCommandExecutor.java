/*
 * Handles the rpgjob and rpgplugin commands by reading and writing the plugin's shared
 * configuration. Each job is stored as a boolean under a key made of the job name and the player
 * name, "hasjob.<name>" marks that a job is held, and "players.<name>" holds level, exp and flags.
 * Three rpgjob blocks run in turn (change, op-only reset, join), each needing exactly two
 * arguments. A block that succeeds saves the config and returns; otherwise control falls through
 * to the checks below it.
 */
package me.taldelin.RPGplugin;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class JobCommandExecutor implements CommandExecutor {

	/**
	 * Source of the configuration that every branch reads and saves.
	 */
	private RPGplugin plugin;

	public JobCommandExecutor(RPGplugin plugin) {
		this.plugin = plugin;
	}

	/**
	 * Every path returns true, so Bukkit treats each call as handled and never prints the
	 * command's usage text, even for unknown subcommands or job names.
	 */
	public boolean onCommand(final CommandSender sender, final Command cmd,
			final String commandLabel, final String[] args) {
		if (cmd.getName().equalsIgnoreCase("rpgjob")
				&& sender instanceof Player && (args.length == 2)) {
			if (args[0].equalsIgnoreCase("change")) {
				// getBoolean gives false when the key is absent, so a player who was never granted
				// canchangejob gets the red message.
				if (plugin.getConfig()
						.getBoolean(
								"players." + sender.getName().toString()
										+ ".canchangejob") == true) {
					// These names are matched case-sensitively by List.contains below, so "Miner"
					// is not accepted here and falls through with no reply, while join accepts any
					// case.
					String[] jobs = { "woodcutter", "fisher", "miner",
							"guardian", "hunter", "farmer" };
					// Both conditions must hold: the player already has a job, and their current
					// level exists as a key under JobChangeLevels. For example, level 10 passes
					// only if "JobChangeLevels.10" exists. A missing level reads as 0, so
					// "JobChangeLevels.0" is checked instead.
					if (plugin.getConfig().contains(
							"hasjob." + sender.getName().toString())
							&& (plugin.getConfig().contains(
									"JobChangeLevels."
											+ plugin.getConfig().getInt(
													"players."
															+ sender.getName()
																	.toString()
															+ ".level")))) {
						if (Arrays.asList(jobs).contains(args[1])) {
							// Every job key is removed before the new one is written, so only one
							// job key remains. The hasjob key is left in place.
							if (plugin.getConfig().contains(
									"miner." + sender.getName().toString())) {
								plugin.getConfig().set(
										"miner." + sender.getName().toString(),
										null);
							}
							if (plugin.getConfig().contains(
									"woodcutter."
											+ sender.getName().toString())) {
								plugin.getConfig()
										.set("woodcutter."
												+ sender.getName().toString(),
												null);
							}
							if (plugin.getConfig().contains(
									"hunter." + sender.getName().toString())) {
								plugin.getConfig().set(
										"hunter." + sender.getName().toString(),
										null);
							}
							if (plugin.getConfig().contains(
									"guardian." + sender.getName().toString())) {
								plugin.getConfig()
										.set("guardian."
												+ sender.getName().toString(),
												null);
							}
							if (plugin.getConfig().contains(
									"farmer." + sender.getName().toString())) {
								plugin.getConfig().set(
										"farmer." + sender.getName().toString(),
										null);
							}
							if (plugin.getConfig().contains(
									"fisher." + sender.getName().toString())) {
								plugin.getConfig().set(
										"fisher." + sender.getName().toString(),
										null);
							}
							// The key is built from args[1] as typed, which the check above limits
							// to the lowercase names in jobs.
							plugin.getConfig().set(
									args[1].toString() + "."
											+ sender.getName().toString(),
									true);
							// Clearing the flag limits the player to one change per grant of
							// canchangejob.
							plugin.getConfig().set(
									"players." + sender.getName().toString()
											+ ".canchangejob", false);
							plugin.saveConfig();
							sender.sendMessage(ChatColor.GREEN
									+ "You job is now " + args[1]);
							return true;
						}
					} else {
						// Shown when either condition above fails, including when the level has no
						// JobChangeLevels entry.
						sender.sendMessage(ChatColor.RED
								+ "Player not found!");
					}
				} else {
					sender.sendMessage(ChatColor.RED
							+ "You need to be job change level!");
				}

			}
		}

		// Needs an op player sender. args[1] is the target player's name, used only as a config
		// key, so the target need not be online.
		if (cmd.getName().equalsIgnoreCase("rpgjob") && sender.isOp()
				&& sender instanceof Player && (args.length == 2)) {
			if (args[0].equalsIgnoreCase("reset")) {
				if (plugin.getConfig().contains("hasjob." + args[1])) {
					// All six job keys and then hasjob are removed, which lets the target use
					// rpgjob join again.
					if (plugin.getConfig().contains("miner." + args[1])) {
						plugin.getConfig().set("miner." + args[1], null);
					}
					if (plugin.getConfig().contains("woodcutter." + args[1])) {
						plugin.getConfig().set("woodcutter." + args[1], null);
					}
					if (plugin.getConfig().contains("hunter." + args[1])) {
						plugin.getConfig().set("hunter." + args[1], null);
					}
					if (plugin.getConfig().contains("guardian." + args[1])) {
						plugin.getConfig().set("guardian." + args[1], null);
					}
					if (plugin.getConfig().contains("farmer." + args[1])) {
						plugin.getConfig().set("farmer." + args[1], null);
					}
					if (plugin.getConfig().contains("fisher." + args[1])) {
						plugin.getConfig().set("fisher." + args[1], null);
					}
					plugin.getConfig().set("hasjob." + args[1], null);
					plugin.saveConfig();
					sender.sendMessage(ChatColor.GREEN + "Player " + args[1]
							+ " job is reseted now!");
					return true;
				} else {
					sender.sendMessage(ChatColor.RED + "Player not found!");
				}

			}
		}

		// Prints help for any arguments and any sender type, and returns before the join and list
		// checks.
		if (cmd.getName().equalsIgnoreCase("rpgplugin")) {
			sender.sendMessage(ChatColor.GREEN + "RPGplugin v1.2 HELP:");
			sender.sendMessage(ChatColor.YELLOW
					+ "/rpghelp -See rpgplugin info");
			sender.sendMessage(ChatColor.YELLOW
					+ "/rpgjob list -List rpg jobs");
			sender.sendMessage(ChatColor.YELLOW
					+ "/rpgjob join <jobname> -Join to job");
			sender.sendMessage(ChatColor.YELLOW + "/rpgjail set -Set jail location");
			sender.sendMessage(ChatColor.YELLOW
					+ "/stats -See exp and level info");
			return true;

		}

		// Join works from config state only and does not check the player's level.
		if (cmd.getName().equalsIgnoreCase("rpgjob") && sender instanceof Player && args.length == 2) {
			String action = args[0];

			if (action.equalsIgnoreCase("join")) {
				String jobtype = args[1];
				FileConfiguration conf = plugin.getConfig();
				// Only a player without a hasjob key may join. jobtype is compared ignoring case,
				// but the stored key always uses the fixed lowercase job name. An unknown jobtype
				// writes nothing and sends no reply.
				if (!(conf.contains("hasjob." + sender.getName().toString()))) {

					if (jobtype.equalsIgnoreCase("woodcutter")) {
						plugin.getConfig().set(
								"woodcutter." + sender.getName(), true);
						plugin.getConfig().set("hasjob." + sender.getName().toString(), true);
						// getInt gives 0 for a missing key, so a first-time player's exp becomes 0
						// + 5 = 5.
						plugin.getConfig().set(
								"players." + sender.getName().toString()
										+ ".exp",
								plugin.getConfig().getInt(
										"players." + sender.getName().toString()
												+ ".exp") + 5);
						plugin.saveConfig();
						sender.sendMessage(ChatColor.GREEN + "You joined to job " + jobtype);
						sender.sendMessage(ChatColor.GREEN + "You gain 5 exp for joining job!");
						// The cast to HumanEntity holds because this block is entered only for
						// Player senders.
						if(RPGplugin.tools == true){
							ItemStack toolstack = new ItemStack(Material.DIAMOND_AXE, 1);
							((HumanEntity) sender).getInventory().addItem(toolstack);
						}
						
					}

					if (jobtype.equalsIgnoreCase("miner")) {
						plugin.getConfig().set("miner." + sender.getName(),
								true);
						plugin.getConfig().set("hasjob." + sender.getName().toString(), true);
						plugin.getConfig().set(
								"players." + sender.getName().toString()
										+ ".exp",
								plugin.getConfig().getInt(
										"players." + sender.getName().toString()
												+ ".exp") + 5);
						plugin.saveConfig();
						sender.sendMessage(ChatColor.GREEN + "You joined to job " + jobtype);
						sender.sendMessage(ChatColor.GREEN + "You gain 5 exp for joining job!");
						if(RPGplugin.tools == true){
							ItemStack toolstack = new ItemStack(Material.DIAMOND_PICKAXE, 1);
							((HumanEntity) sender).getInventory().addItem(toolstack);
						}
					}

					if (jobtype.equalsIgnoreCase("farmer")) {
						plugin.getConfig()
								.set("farmer." + sender.getName(), true);
						plugin.getConfig().set("hasjob." + sender.getName().toString(), true);
						plugin.getConfig().set(
								"players." + sender.getName().toString()
										+ ".exp",
								plugin.getConfig().getInt(
										"players." + sender.getName().toString()
												+ ".exp") + 5);
						plugin.saveConfig();
						sender.sendMessage(ChatColor.GREEN + "You joined to job " + jobtype);
						sender.sendMessage(ChatColor.GREEN + "You gain 5 exp for joining job!");
						if(RPGplugin.tools == true){

							ItemStack toolstack = new ItemStack(Material.DIAMOND_HOE, 1);
							((HumanEntity) sender).getInventory().addItem(toolstack);
						}
					}

					if (jobtype.equalsIgnoreCase("hunter")) {
						plugin.getConfig().set("hunter." + sender.getName(),
								true);
						plugin.getConfig().set("hasjob." + sender.getName().toString(), true);
						plugin.getConfig().set(
								"players." + sender.getName().toString()
										+ ".exp",
								plugin.getConfig().getInt(
										"players." + sender.getName().toString()
												+ ".exp") + 5);
						plugin.saveConfig();
						sender.sendMessage(ChatColor.GREEN + "You joined to job " + jobtype);
						sender.sendMessage(ChatColor.GREEN + "You gain 5 exp for joining job!");
						if(RPGplugin.tools == true){
							ItemStack toolstack = new ItemStack(Material.DIAMOND_SWORD, 1);
							((HumanEntity) sender).getInventory().addItem(toolstack);
						}
					}

					// A guardian receives the same diamond sword as a hunter.
					if (jobtype.equalsIgnoreCase("guardian")) {
						plugin.getConfig().set("guardian." + sender.getName(),
								true);
						plugin.getConfig().set("hasjob." + sender.getName().toString(), true);
						plugin.getConfig().set(
								"players." + sender.getName().toString()
										+ ".exp",
								plugin.getConfig().getInt(
										"players." + sender.getName().toString()
												+ ".exp") + 5);
						plugin.saveConfig();
						sender.sendMessage(ChatColor.GREEN + "You joined to job " + jobtype);
						sender.sendMessage(ChatColor.GREEN + "You gain 5 exp for joining job!");
						if(RPGplugin.tools == true){
							ItemStack toolstack = new ItemStack(Material.DIAMOND_SWORD, 1);
							((HumanEntity) sender).getInventory().addItem(toolstack);
						}

					}

					if (jobtype.equalsIgnoreCase("fisher")) {
						plugin.getConfig().set("fisher." + sender.getName(),
								true);
						plugin.getConfig().set("hasjob." + sender.getName().toString(), true);
						plugin.getConfig().set(
								"players." + sender.getName().toString()
										+ ".exp",
								plugin.getConfig().getInt(
										"players." + sender.getName().toString()
												+ ".exp") + 5);
						plugin.saveConfig();
						sender.sendMessage(ChatColor.GREEN + "You joined to job " + jobtype);
						sender.sendMessage(ChatColor.GREEN + "You gain 5 exp for joining job!");
						if(RPGplugin.tools == true){
							ItemStack toolstack = new ItemStack(Material.FISHING_ROD, 1);
							((HumanEntity) sender).getInventory().addItem(toolstack);
						}
					}
				} else {
					sender.sendMessage(ChatColor.RED + "You already have job!");
				}
			}
		}

		// Not limited to rpgjob or to players, so any command that reaches this point with "list"
		// as its first argument prints the list.
		if (args.length > 0 && args[0].equalsIgnoreCase("list")) {
			sender.sendMessage(ChatColor.GREEN + "Avaliable jobs:");
			sender.sendMessage(ChatColor.YELLOW
					+ "Woodcutter, miner, farmer, guardian, hunter, (fisher)");
		}

		return true;
	}
}
