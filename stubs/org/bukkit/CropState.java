package org.bukkit;

/** Stand-in (stubs/) for Bukkit's CropState: the growth stages of crops, block data 0 to 7. */
public enum CropState {
	SEEDED, GERMINATED, VERY_SMALL, SMALL, MEDIUM, TALL, VERY_TALL, RIPE
}
