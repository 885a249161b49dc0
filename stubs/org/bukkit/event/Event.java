package org.bukkit.event;

/** Stand-in (stubs/) for Bukkit's Event; it keeps the cancelled flag that Cancellable events expose. */
public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

	public String getEventName() {
		return getClass().getSimpleName();
	}
}
