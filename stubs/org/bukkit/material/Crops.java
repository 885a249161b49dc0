package org.bukkit.material;

import org.bukkit.CropState;

/** Stand-in (stubs/) for Bukkit's Crops: the data of a CROPS block read as its growth stage. */
public class Crops extends MaterialData {
	public Crops(byte data) {
		super(data);
	}

	public CropState getState() {
		return CropState.values()[getData()];
	}
}
