// Stand-in for NeoForge 21.1 (not its code): a registered item.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> {
	protected DeferredItem(ResourceLocation id) {
		super(id);
	}
}
