// Stand-in for NeoForge 21.1 (not its code): a kind of data attached to an entity, made from its
// default on first use.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

import net.minecraft.nbt.Tag;
import net.neoforged.neoforge.common.util.INBTSerializable;

public final class AttachmentType<T> {
	private final Supplier<T> defaultValueSupplier;

	private AttachmentType(Supplier<T> defaultValueSupplier) {
		this.defaultValueSupplier = defaultValueSupplier;
	}

	/** Saved with its holder through the value's own serializeNBT and deserializeNBT. */
	public static <S extends Tag, T extends INBTSerializable<S>> Builder<T> serializable(Supplier<T> defaultValueSupplier) {
		return new Builder<>(defaultValueSupplier);
	}

	/** Stand-in only: a new default value, as the game's holders make one. */
	public T createDefault() {
		return defaultValueSupplier.get();
	}

	public static class Builder<T> {
		private final Supplier<T> defaultValueSupplier;

		private Builder(Supplier<T> defaultValueSupplier) {
			this.defaultValueSupplier = defaultValueSupplier;
		}

		public AttachmentType<T> build() {
			return new AttachmentType<>(defaultValueSupplier);
		}
	}
}
