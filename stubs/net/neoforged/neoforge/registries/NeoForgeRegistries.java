// Stand-in for NeoForge 21.1 (not its code): NeoForge's own registries.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.attachment.AttachmentType;

/**
 * Holds the registry that attachment types are registered into.
 */
public class NeoForgeRegistries {
	public static final Registry<AttachmentType<?>> ATTACHMENT_TYPES = new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.parse("neoforge:attachment_types")));
}
