// Stand-in for Minecraft 1.21.1 (not the game's code): named values, as saved data holds them.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void putDouble(String key, double value) {
		values.put(key, value);
	}

	/** 0 where the key holds no number, as in the game. */
	public double getDouble(String key) {
		return values.get(key) instanceof Double value ? value : 0;
	}

	public Tag put(String key, Tag tag) {
		return values.put(key, tag) instanceof Tag old ? old : null;
	}

	public Tag get(String key) {
		return values.get(key) instanceof Tag tag ? tag : null;
	}

	public CompoundTag getCompound(String key) {
		return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
	}

	public Set<String> getAllKeys() {
		return values.keySet();
	}
}
