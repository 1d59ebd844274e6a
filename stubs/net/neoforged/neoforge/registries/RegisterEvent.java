// Stand-in for NeoForge 21.1 (not its code): posted on the mod bus once for each registry, in the
// game's order, for mods to register into it.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
	private final Registry<?> registry;

	public RegisterEvent(Registry<?> registry) {
		this.registry = registry;
	}

	/** The registry, when it is the one of that key, else null. */
	@SuppressWarnings("unchecked")
	public <T> Registry<T> getRegistry(ResourceKey<? extends Registry<T>> key) {
		return registry.key() == key ? (Registry<T>) registry : null;
	}
}
