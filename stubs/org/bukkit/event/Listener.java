package org.bukkit.event;

/** Stand-in (stubs/) for Bukkit's Listener: a class whose EventHandler methods get events. */
public interface Listener {
}
