// Stand-in for Minecraft 1.21.1 (not the game's code): an entity with NeoForge's data attachments, saved
// with it under "neoforge:attachments".
package net.minecraft.world.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class Entity {
	private final Level level;
	private final Map<AttachmentType<?>, Object> attachments = new ConcurrentHashMap<>();

	protected Entity(Level level) {
		this.level = level;
	}

	public Level level() {
		return level;
	}

	@SuppressWarnings("unchecked")
	public <T> T getData(Supplier<AttachmentType<T>> type) {
		return (T) attachments.computeIfAbsent(type.get(), AttachmentType::createDefault);
	}

	public CompoundTag saveWithoutId(CompoundTag tag) {
		CompoundTag saved = new CompoundTag();
		attachments.forEach((type, value) -> {
			// The registry lookup is passed as null here, unlike in NeoForge's saving.
			if (value instanceof INBTSerializable<?> serializable)
				saved.put(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type).toString(), serializable.serializeNBT(null));
		});
		tag.put("neoforge:attachments", saved);
		return tag;
	}

	@SuppressWarnings("unchecked")
	public void load(CompoundTag tag) {
		CompoundTag saved = tag.getCompound("neoforge:attachments");
		for (String id : saved.getAllKeys()) {
			// An unknown id gives a null type and a NullPointerException here; NeoForge logs it
			// and skips it.
			AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(id));
			Object value = type.createDefault();
			((INBTSerializable<Tag>) value).deserializeNBT(null, saved.get(id));
			attachments.put(type, value);
		}
	}
}
