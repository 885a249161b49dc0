/*
 * Sets up the plugin when the server enables it: it registers config defaults, saves them, copies
 * four config switches into static flags, and then registers event listeners and command
 * executors. The static fields are shared state that other classes read directly. Examples are
 * config and the shop and bank flags, and xpneeded, which StatsCommandExecutor writes. The flags
 * must be set before the listeners are registered, because the shop and bank listeners are
 * registered only when their flag is true.
 */
package me.taldelin.RPGplugin;

import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class RPGplugin extends JavaPlugin implements Listener {
   
	/**
	 * Set in onEnable from the plugin's own logger and also used by onDisable.
	 */
	Logger log;
	
	private JobCommandExecutor jobExecutor;
	private HelpCommandExecutor helpExecutor;
	private JailCommandExecutor jailExecutor;
	private StatsCommandExecutor statsExecutor;
	
	public static String isexecuted = null;
	/**
	 * Set once in onEnable to the same object getConfig returns, so other classes can reach the
	 * config through this static field.
	 */
	public static FileConfiguration config;
	/**
	 * These switches start with fixed values and change only in onEnable, where the config can
	 * turn shopsallowed, moneypayment and virtualmoneyallowed on and turn tools off.
	 */
	public static boolean shopsallowed = false;
	public static boolean moneypayment = false;
	public static boolean tools = true;
	/**
	 * Not read from config here; StatsCommandExecutor overwrites it on each /stats call with the
	 * exp target of the level it last looked up.
	 */
	public static int xpneeded = 0;
	public static boolean virtualmoneyallowed = false;

	public void onEnable() {
		
		config = this.getConfig();
		log = this.getLogger();
		
		// With copyDefaults on, saveConfig writes each default below into the file when its key is
		// missing, and values already in the file are kept.
		config.options().copyDefaults(true);
		config.addDefault("message", "Server powered by examplemaker's RPGplugin!");
		
		config.addDefault("Miner.Payment", 2);
		config.addDefault("Woodcutter.Payment", 1);
		config.addDefault("Farmer.WheatBreakPayment", 2);
		config.addDefault("Farmer.MilkingPayment", 2);
		config.addDefault("Guardian.JailPayment", 50);
		config.addDefault("Hunter.KillMobPayment", 2);
		config.addDefault("Fisher.FishPayment", 5);
		
		config.addDefault("JobChangeLevels.2", true);
		config.addDefault("JobChangeLevels.4", true);
		config.addDefault("JobChangeLevels.6", true);
		
		config.addDefault("ShopsAllowed", true);
		config.addDefault("MoneyPayment", true);
		config.addDefault("BankAllowed", true);
		config.addDefault("ToolsAllowed", true);
		
		// The StatsCommandExecutor reads Levels.<level>.xpneeded, the exp that level needs to rise.
		// The value 0 at level 6 is what it treats as the max level.
		config.addDefault("Levels.0.xpneeded", 500);
		config.addDefault("Levels.1.xpneeded", 1000);
		config.addDefault("Levels.2.xpneeded", 1200);
		config.addDefault("Levels.3.xpneeded", 1500);
		config.addDefault("Levels.4.xpneeded", 3000);
		config.addDefault("Levels.5.xpneeded", 5000);
		config.addDefault("Levels.6.xpneeded", 0);
		
		config.addDefault("--------------------------------------------", "");
		config.addDefault("bank.money", 0);
		
		// Saves before the switches are read, so a fresh config file already holds all the
		// defaults above.
		this.saveConfig();
		
		// getBoolean falls back to the registered defaults, which are all true, so a missing key
		// turns the feature on.
		if(this.getConfig().getBoolean("ShopsAllowed")){
			shopsallowed = true;
		}
		
		if(this.getConfig().getBoolean("MoneyPayment")){
			moneypayment = true;
		}
		
		if(this.getConfig().getBoolean("BankAllowed")){
			virtualmoneyallowed = true;
		}
		
		if(this.getConfig().getBoolean("ToolsAllowed") == false){
			tools = false;
		}
		
		getServer().getPluginManager().registerEvents(new BlockListener((this)), this);
		getServer().getPluginManager().registerEvents(new PlayerLoginListener((this)), this);
		getServer().getPluginManager().registerEvents(new SignListener((this)), this);
		getServer().getPluginManager().registerEvents(new MobKillListener((this)), this);
		getServer().getPluginManager().registerEvents(new MobDamageListener((this)), this);
		getServer().getPluginManager().registerEvents(new PlayerInteractListenerEvent((this)), this);
		getServer().getPluginManager().registerEvents(new CowMilkListener((this)), this);
		getServer().getPluginManager().registerEvents(new RespawnListener((this)), this);
		getServer().getPluginManager().registerEvents(new FishListener((this)), this);
		getServer().getPluginManager().registerEvents(new ExplodeListener(), this);
		
		// The shop and bank interaction listeners are registered only when their switch is on.
		if(shopsallowed){
			getServer().getPluginManager().registerEvents(new PlayerInteractListener((this)), this);
		}
		
		if(virtualmoneyallowed){
			getServer().getPluginManager().registerEvents(new PlayerInteractListenerBank((this)), this);
		}
		
		log.info("RPGplugin 1.4.2 has enabled successfully!");
		
		this.jobExecutor = new JobCommandExecutor(this);
		this.helpExecutor = new HelpCommandExecutor(this);
		this.jailExecutor = new JailCommandExecutor(this);
		this.statsExecutor = new StatsCommandExecutor(this);
		
		// Each name must be declared in the plugin's description file, otherwise getCommand
		// returns null and setExecutor throws; rpghelp and rpgplugin share one executor.
		this.getCommand("rpghelp").setExecutor(this.helpExecutor);
		this.getCommand("rpgplugin").setExecutor(this.helpExecutor);
		this.getCommand("rpgjob").setExecutor(this.jobExecutor);
		this.getCommand("rpgjail").setExecutor(this.jailExecutor);
		this.getCommand("stats").setExecutor(this.statsExecutor);

	}

	public void onDisable() {
		log.info("RPGplugin disabled!");
		// Writes the in-memory config back to disk, including player, sign and bank entries that
		// other classes set through getConfig.
		this.saveConfig();
		}
	

}
