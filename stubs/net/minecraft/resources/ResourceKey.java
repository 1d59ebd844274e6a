// Stand-in for Minecraft 1.21.1 (not the game's code): the key of a registry; keys compare by identity.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public final class ResourceKey<T> {
	private final ResourceLocation location;

	private ResourceKey(ResourceLocation location) {
		this.location = location;
	}

	public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) {
		return new ResourceKey<>(location);
	}
}
