/*
 * Enforces job rules when blocks are broken or placed, and pays job rewards. On a break, job
 * membership is read from RPGplugin.config as miner., woodcutter. and farmer. keys by player name.
 * Players outside a job are cancelled from ores, deep stone, tree logs and crops, while members of
 * the matching job gain 5 exp under players.<name>.exp in plugin.getConfig() and, when
 * RPGplugin.moneypayment is set, gold nuggets in the configured amount. Breaking a wall sign also
 * settles any event, shop, wanted or bank record stored at its coordinates, and placing a block
 * deletes any such record at the same coordinates.
 */
package me.taldelin.RPGplugin;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Crops;

public class BlockListener implements Listener {
	/**
	 * Plugin whose getConfig() holds player exp and sign records; set once by the constructor.
	 */
	RPGplugin plugin;
	
	public BlockListener(RPGplugin instance) {
		plugin = instance;
	}
		
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event)
	{	

		// Material name as text, compared below against LOG.
		String broke = event.getBlock().getType().toString();
		// Job membership only needs the key to exist for the player's name; its value is never
		// read.
		Boolean isjobminer = RPGplugin.config.contains("miner."+event.getPlayer().getName());
		Boolean isjobwoodcutter = RPGplugin.config.contains("woodcutter."+event.getPlayer().getName());
		Boolean isjobfarmer = RPGplugin.config.contains("farmer."+event.getPlayer().getName());
		Block b = event.getBlock();
		// Payment amounts are read on every break; getInt gives 0 for a missing key.
		int MinerPayment = RPGplugin.config.getInt("Miner.Payment");
		int FarmerBreakWheatPayment = RPGplugin.config.getInt("Farmer.WheatBreakPayment");
		int WoodcutterPayment = RPGplugin.config.getInt("Woodcutter.Payment");
		// Stop player from destroy ores and blocks under level 50
		String[] blocks = { "STONE", "COAL_ORE", "REDSTONE_ORE", "DIAMOND_ORE", "IRON_ORE", "LAPIS_ORE", "GOLD_ORE", "OBSIDIAN", "GLOWING_REDSTONE_ORE"};
		// Ores that pay miners; unlike blocks it leaves out STONE, so stone earns nothing.
		String[] blockstopaid = { "COAL_ORE", "REDSTONE_ORE", "DIAMOND_ORE", "IRON_ORE", "LAPIS_ORE", "GOLD_ORE", "OBSIDIAN", "GLOWING_REDSTONE_ORE"};
		if(isjobminer == false)
		{
			// Ores are protected at any height, while STONE is protected only below y 50: stone at
			// y 60 fails both tests and breaks, while coal ore at y 60 passes the second test and
			// is cancelled.
			if(event.getBlock().getY() < 50 || Arrays.asList(blockstopaid).contains(event.getBlock().getType().toString())) {
				if(Arrays.asList(blocks).contains(event.getBlock().getType().toString()))
				{
					event.setCancelled(true);
					event.getPlayer().sendMessage(ChatColor.RED+"you need to be miner to mine under level 50!");
				} 
			}
		}
		// Stop player from destroy trees if they don't have job woodcutter
		if(isjobwoodcutter == false)
		{
			if(event.getBlock().getType().toString().equalsIgnoreCase("LOG")) {
				int locx,locy,locz;
				Location loc = event.getBlock().getLocation();
				locx = (int)loc.getX();
				locy = (int)loc.getY();
				locz= (int)loc.getZ();
				
				// A log counts as part of a tree only if leaves sit 4 blocks up at one of two
				// diagonal offsets; for a log at 10,64,-3 these are 11,68,-3 and 9,68,-2. Any
				// other log can be broken by anyone.
				Location nloc = new Location(event.getPlayer().getWorld(),locx+1,locy+4,locz);
				Location oloc = new Location(event.getPlayer().getWorld(),locx-1,locy+4,locz+1);
				
				if(nloc.getBlock().getType().toString().equalsIgnoreCase("LEAVES") || oloc.getBlock().getType().toString().equalsIgnoreCase("LEAVES")) 
				{
					event.setCancelled(true);
					event.getPlayer().sendMessage(ChatColor.RED+"you need to be woodcutter to chop trees!");
				} 		
			}
		}
		
		// Sign records are looked up by x, y and z joined with commas under each prefix. onBlockPlace
		// builds the same keys.
		if(event.getBlock().getType().toString().equalsIgnoreCase("WALL_SIGN"))
		{
			final int x = event.getBlock().getX();
			final int y = event.getBlock().getY();
			final int z = event.getBlock().getZ();
			// Only the .player field marks an event record; its owner, matched ignoring case, or
			// an op may remove it.
			if(plugin.getConfig().contains("event.sign."+x+","+y+","+z+".player"))
			{
				if(event.getPlayer().getName().toString().equalsIgnoreCase(plugin.getConfig().get("event.sign."+x+","+y+","+z+".player").toString())||event.getPlayer().isOp()) {
					// Items held by the sign go back to the breaker as the stored item id and
					// stack size; a stack of 0 or less returns nothing.
					if(plugin.getConfig().getInt("event.sign."+x+","+y+","+z+".stack") > 0) {
						ItemStack items = new ItemStack(plugin.getConfig().getInt("event.sign."+x+","+y+","+z+".item"),plugin.getConfig().getInt("event.sign."+x+","+y+","+z+".stack"));
						event.getPlayer().getInventory().addItem(items);
					}
					// Setting the section to null deletes the whole record, and saveConfig
					// persists the removal.
					plugin.getConfig().set("event.sign."+x+","+y+","+z, null);
					plugin.saveConfig();
					event.getPlayer().sendMessage(ChatColor.GREEN+"Event removed!");
				} else {
					event.getPlayer().sendMessage(ChatColor.RED+"You can't destroy others events!");
					// Cancelling keeps the sign standing, so its record still matches a block.
					event.setCancelled(true);
				}
			}
			// Shop records are settled like event records, but they also return stored money.
			if(plugin.getConfig().contains("shop.sign."+x+","+y+","+z+".player")) {
				if(event.getPlayer().getName().toString().equalsIgnoreCase(plugin.getConfig().get("shop.sign."+x+","+y+","+z+".player").toString())||event.getPlayer().isOp()) {
					if(plugin.getConfig().getInt("shop.sign."+x+","+y+","+z+".stack") > 0) {
						ItemStack items = new ItemStack(plugin.getConfig().getInt("shop.sign."+x+","+y+","+z+".item"),plugin.getConfig().getInt("shop.sign."+x+","+y+","+z+".stack"));
						event.getPlayer().getInventory().addItem(items);
					}
					
					if(plugin.getConfig().getInt("shop.sign."+x+","+y+","+z+".money") > 0) {
						// Stored money is returned as gold nuggets, in the amount saved under money.
						ItemStack moneys = new ItemStack(Material.GOLD_NUGGET,plugin.getConfig().getInt("shop.sign."+x+","+y+","+z+".money"));
						event.getPlayer().getInventory().addItem(moneys);
					}
					plugin.getConfig().set("shop.sign."+x+","+y+","+z, null);
					plugin.saveConfig();
					event.getPlayer().sendMessage(ChatColor.GREEN+"Shop removed!");
				} else {
					event.getPlayer().sendMessage("You can't destroy others shops!");
					event.setCancelled(true);
				}
			}
			// Wanted records are keyed on .owner rather than .player and hold nothing to refund.
			if(plugin.getConfig().contains("wanted.sign."+x+","+y+","+z+".owner")) {
				if(event.getPlayer().getName().toString().equalsIgnoreCase(plugin.getConfig().get("wanted.sign."+x+","+y+","+z+".owner").toString())||event.getPlayer().isOp()) {
					plugin.getConfig().set("wanted.sign."+x+","+y+","+z, null);
					plugin.saveConfig();
					event.getPlayer().sendMessage(ChatColor.GREEN+"Wanted sign removed!");
				} else {
					event.getPlayer().sendMessage(ChatColor.RED+"You can't destroy this wanted sign!");
					event.setCancelled(true);
				}
			}
			
			// A bank record at this position can be removed only by an op, whatever fields it
			// holds.
			if(plugin.getConfig().contains("bank.sign."+x+","+y+","+z)) {
				if(event.getPlayer().isOp()) {
					plugin.getConfig().set("bank.sign."+x+","+y+","+z, null);
					plugin.saveConfig();
					event.getPlayer().sendMessage(ChatColor.GREEN+"Bank sign removed!");
				} else {
					event.getPlayer().sendMessage(ChatColor.RED+"You can't destroy this bank sign!");
					event.setCancelled(true);
				}
			}
		}
		
		
		// The miner reward adds 5 to the stored exp, which counts from 0 when absent; the cancel
		// above touches only non-miners, so it never blocks this payment.
		if(Arrays.asList(blockstopaid).contains(event.getBlock().getType().toString())&&isjobminer){
			int exp = plugin.getConfig().getInt("players."+event.getPlayer().getName().toString()+".exp");
			int newexp = exp + 5;
			plugin.getConfig().set("players."+event.getPlayer().getName().toString()+".exp", newexp);
			plugin.saveConfig();
			if(RPGplugin.moneypayment)
			{
				event.getPlayer().sendMessage(ChatColor.GREEN+"You earned " + MinerPayment+"GN for mining!");
				ItemStack money = new ItemStack(Material.GOLD_NUGGET,MinerPayment);
				event.getPlayer().getInventory().addItem(money);
			}
		}
		// Reward woodcutter for cutting trees
		if(broke.equalsIgnoreCase("LOG")&&isjobwoodcutter)
		{
			// Same reward as mining; any LOG pays, whether or not leaves were found around it.
			int exp = plugin.getConfig().getInt("players."+event.getPlayer().getName().toString()+".exp");
			int newexp = exp + 5;
			plugin.getConfig().set("players."+event.getPlayer().getName().toString()+".exp", newexp);
			plugin.saveConfig();
			if(RPGplugin.moneypayment)
			{
				event.getPlayer().sendMessage(ChatColor.GREEN+"You earned " + WoodcutterPayment+"GN for woodcutting!");
				ItemStack money = new ItemStack(Material.GOLD_NUGGET,WoodcutterPayment);
				event.getPlayer().getInventory().addItem(money);
			}
		}
		// Non-farmers cannot break crops at any growth stage; their message is sent further down.
		if(b.getType() == Material.CROPS && isjobfarmer == false) 
		{
			event.setCancelled(true);
		}
		if(b.getType() == Material.CROPS && isjobfarmer ) {
			// The crop's material data gives its growth stage; only RIPE pays, so breaking young
			// wheat earns nothing.
			Crops crops = (Crops)event.getBlock().getState().getData();
			String cropstate = crops.getState().toString();
			if(cropstate.equalsIgnoreCase("RIPE"))
			{
				int exp = plugin.getConfig().getInt("players."+event.getPlayer().getName().toString()+".exp");
				int newexp = exp + 5;
				plugin.getConfig().set("players."+event.getPlayer().getName().toString()+".exp", newexp);
				plugin.saveConfig();
				if(RPGplugin.moneypayment)
				{
					event.getPlayer().sendMessage(ChatColor.GREEN+"You earned " + FarmerBreakWheatPayment+"GN for farming!");
					ItemStack money = new ItemStack(Material.GOLD_NUGGET,FarmerBreakWheatPayment);
					event.getPlayer().getInventory().addItem(money);
				}
			}
		} else if(b.getType() == Material.CROPS) {
			// Reached only by non-farmers, since farmers breaking crops take the branch above.
			event.getPlayer().sendMessage(ChatColor.RED+"Only farmer can farm!");
		}
	}
	
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event) 
	{
		// Farmer status is checked here against plugin.getConfig(), not the RPGplugin.config used
		// on break.
		if(event.getBlock().getType() == Material.CROPS && plugin.getConfig().contains("farmer."+event.getPlayer().getName().toString())==false)
		{
			event.getPlayer().sendMessage(ChatColor.RED+"Only farmer can make farm!");
			event.setCancelled(true);
		}
		final int x = event.getBlock().getX();
		final int y = event.getBlock().getY();
		final int z = event.getBlock().getZ();
		// Records are keyed by position alone, so one left behind would attach to whatever is
		// placed there next. Each prefix is checked and cleared on its own, and this runs even
		// when the crop placement above was cancelled.
		if(plugin.getConfig().contains("event.sign."+x+","+y+","+z))
		{
			plugin.getConfig().set("event.sign."+x+","+y+","+z, null);
			plugin.saveConfig();
		}
		if(plugin.getConfig().contains("shop.sign."+x+","+y+","+z)) {
			plugin.getConfig().set("shop.sign."+x+","+y+","+z, null);
			plugin.saveConfig();
		}
		if(plugin.getConfig().contains("wanted.sign."+x+","+y+","+z)) {
			plugin.getConfig().set("wanted.sign."+x+","+y+","+z, null);
			plugin.saveConfig();
		}
		if(plugin.getConfig().contains("bank.sign."+x+","+y+","+z)) {
			plugin.getConfig().set("bank.sign."+x+","+y+","+z,null);
			plugin.saveConfig();
		}
		
	}
}
