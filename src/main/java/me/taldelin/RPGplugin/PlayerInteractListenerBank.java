/*
 * Runs a gold-nugget bank where each player's balance is kept at "bank.account.<name>.money" in
 * the plugin config, and only wall signs recorded under "bank.sign.<x>,<y>,<z>" act as counters. A
 * left-click deposits one nugget, a right-click withdraws one, and a sneaking right-click
 * withdraws 64. The two right-click blocks run one after the other on the same event, split by the
 * sneaking flag so only one pays out. Nuggets that do not fit into the inventory are credited back
 * to the balance.
 */
package me.taldelin.RPGplugin;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractListenerBank implements Listener {
    RPGplugin plugin;
    public PlayerInteractListenerBank(RPGplugin instance){
        plugin = instance;
    }	

@EventHandler
    public void onPlayerInteract(PlayerInteractEvent event){
    // First right-click pass: it handles plain single-nugget withdrawals and leaves sneaking
    // clicks to the second pass.
    if(event.getAction() == Action.RIGHT_CLICK_BLOCK && event.getClickedBlock().getType().toString().equalsIgnoreCase("WALL_SIGN")){
        int x = event.getClickedBlock().getX();
        int y = event.getClickedBlock().getY();
        int z = event.getClickedBlock().getZ();
        if(plugin.getConfig().contains("bank.sign." + x + "," + y + "," + z)){
            if(event.getPlayer().isSneaking()){
                
            }else{
                // Players without an account section in the config are refused.
                if(plugin.getConfig().contains("bank.account." + event.getPlayer().getName().toString())){
            if(plugin.getConfig().getInt("bank.account." + event.getPlayer().getName().toString() + ".money") > 0){
                ItemStack stack = new ItemStack(Material.GOLD_NUGGET, 1);
                HashMap<Integer, ItemStack> leftover = event.getPlayer().getInventory().addItem(stack);
                int money = plugin.getConfig().getInt("bank.account." + event.getPlayer().getName().toString() + ".money");
                // Balance drops by one and whatever did not fit is added back, so with a full
                // inventory the balance stays the same.
                int newmoney = money - 1 + (leftover.isEmpty() ? 0 : leftover.get(0).getAmount());
                plugin.getConfig().set("bank.account." + event.getPlayer().getName().toString() + ".money", newmoney);
                plugin.saveConfig();
                event.getPlayer().sendMessage(ChatColor.GREEN + "You take money from bank!");
            }else{
                event.getPlayer().sendMessage(ChatColor.RED + "You bank account has no money!");
            }
        }else{
            event.getPlayer().sendMessage(ChatColor.RED + "You don't have bank account!");
        }
            }
            
        }
        
    }
    // Second right-click pass for the 64-nugget withdrawal; since the first pass does nothing
    // while sneaking, each click triggers one withdrawal.
    if(event.getAction() == Action.RIGHT_CLICK_BLOCK && event.getClickedBlock().getType().toString().equalsIgnoreCase("WALL_SIGN")){
        int x = event.getClickedBlock().getX();
        int y = event.getClickedBlock().getY();
        int z = event.getClickedBlock().getZ();
        if(event.getPlayer().isSneaking()==true){
        if(plugin.getConfig().contains("bank.sign." + x + "," + y + "," + z)){
                if(plugin.getConfig().contains("bank.account." + event.getPlayer().getName().toString())){
            // At least 64 must be on the account; smaller balances can only be withdrawn one
            // nugget at a time without sneaking.
            if(plugin.getConfig().getInt("bank.account." + event.getPlayer().getName().toString() + ".money") >= 64){
                ItemStack stack = new ItemStack(Material.GOLD_NUGGET, 64);
                HashMap<Integer, ItemStack> leftover = event.getPlayer().getInventory().addItem(stack);
                int money = plugin.getConfig().getInt("bank.account." + event.getPlayer().getName().toString() + ".money");
                // E.g. a balance of 100 with room for 40 nuggets leaves 24 over, so 100 - 64 + 24
                // = 60 stays on the account.
                int newmoney = money - 64 + (leftover.isEmpty() ? 0 : leftover.get(0).getAmount());
                plugin.getConfig().set("bank.account." + event.getPlayer().getName().toString() + ".money", newmoney);
                plugin.saveConfig();
                event.getPlayer().sendMessage(ChatColor.GREEN + "You take money stack from bank!");
        }else{
            event.getPlayer().sendMessage(ChatColor.RED + "You bank account has no enough money!");
        }
        
        
            
        }else{
            event.getPlayer().sendMessage(ChatColor.RED + "You don't have bank account!");
        }
        }
        }
    }
    if(event.getAction() == Action.LEFT_CLICK_BLOCK && event.getClickedBlock().getType().toString().equalsIgnoreCase("WALL_SIGN")){
        int x = event.getClickedBlock().getX();
        int y = event.getClickedBlock().getY();
        int z = event.getClickedBlock().getZ();
        if(plugin.getConfig().contains("bank.sign." + x + "," + y + "," + z)){
            if(plugin.getConfig().contains("bank.account." + event.getPlayer().getName().toString())){
                // Only the held item's material is checked; one nugget is then removed from the
                // inventory and the balance grows by one.
                if(event.getPlayer().getItemInHand().getType() == Material.GOLD_NUGGET){
                ItemStack stack = new ItemStack(Material.GOLD_NUGGET, 1);
                event.getPlayer().getInventory().removeItem(stack);
                int money = plugin.getConfig().getInt("bank.account." + event.getPlayer().getName().toString() + ".money");
                int newmoney = money + 1;
                plugin.getConfig().set("bank.account." + event.getPlayer().getName().toString() + ".money", newmoney);
                plugin.saveConfig();
                event.getPlayer().sendMessage(ChatColor.GREEN + "You add money to bank!"); 
            }else{
                    event.getPlayer().sendMessage(ChatColor.RED + "You need to hold money!");
                }
            }else{
        event.getPlayer().sendMessage(ChatColor.RED + "You don't have bank account!");
        }
        
        }
    }
}
}
