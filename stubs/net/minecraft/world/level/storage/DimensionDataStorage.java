// Stand-in for Minecraft 1.21.1 (not the game's code): a world's saved data by name, kept in memory.
package net.minecraft.world.level.storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new ConcurrentHashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		return (T) cache.computeIfAbsent(name, key -> factory.constructor().get());
	}
}
