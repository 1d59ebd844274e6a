// Stand-in for Minecraft 1.21.1 (not the game's code): an item and its stack limit; its description id comes from its
// registry id.
package net.minecraft.world.item;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
	public static final Map<Block, Item> BY_BLOCK = new ConcurrentHashMap<>();
	private final Set<TagKey<Item>> tags = ConcurrentHashMap.newKeySet();
	private final int maxStackSize;

	public Item(Item.Properties properties) {
		maxStackSize = properties.maxStackSize;
	}

	public int getDefaultMaxStackSize() {
		return maxStackSize;
	}

	public String getDescriptionId() {
		return BuiltInRegistries.ITEM.getKey(this).toLanguageKey("item");
	}

	@Override
	public Item asItem() {
		return this;
	}

	/** Stand-in for the game's tag data, which no file brings here: puts this item in a tag. */
	public void addTag(TagKey<Item> tag) {
		tags.add(tag);
	}

	boolean is(TagKey<Item> tag) {
		return tags.contains(tag);
	}

	public static class Properties {
		private int maxStackSize = 64;

		public Item.Properties stacksTo(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}
	}
}
