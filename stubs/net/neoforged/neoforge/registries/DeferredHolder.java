// Stand-in for NeoForge 21.1 (not its code): a registered value, there once its registry event has run.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
	private final ResourceLocation id;
	private R value;

	protected DeferredHolder(ResourceLocation id) {
		this.id = id;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T get() {
		if (value == null)
			throw new NullPointerException("Trying to access unbound value: " + id);
		return (T) value;
	}

	public ResourceLocation getId() {
		return id;
	}

	void bind(R value) {
		this.value = value;
	}
}
