package org.bukkit.material;

/** Stand-in (stubs/) for Bukkit's MaterialData: a block's data value. */
public class MaterialData {
	private final byte data;

	public MaterialData(byte data) {
		this.data = data;
	}

	public byte getData() {
		return data;
	}
}
