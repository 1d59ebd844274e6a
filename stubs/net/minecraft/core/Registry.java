// Stand-in for Minecraft 1.21.1 (not the game's code): a registry of values by id, in the order they were registered.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> ids = new HashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	/**
	 * A duplicate id or value replaces the old entry here; Minecraft's registry throws instead.
	 */
	public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
		registry.byId.put(id, value);
		registry.ids.put(value, id);
		return value;
	}

	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	public T get(ResourceLocation id) {
		return byId.get(id);
	}

	public ResourceLocation getKey(T value) {
		return ids.get(value);
	}

	@Override
	public Iterator<T> iterator() {
		return byId.values().iterator();
	}
}
