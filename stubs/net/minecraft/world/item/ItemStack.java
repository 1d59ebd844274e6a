// Stand-in for Minecraft 1.21.1 (not the game's code): an item and a count, with no other data (components). An empty
// stack holds air.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	private final Item item;
	private int count;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public boolean isEmpty() {
		return item == null || item == Items.AIR || count <= 0;
	}

	public Item getItem() {
		return isEmpty() ? Items.AIR : item;
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public int getMaxStackSize() {
		return isEmpty() ? 1 : item.getDefaultMaxStackSize();
	}

	/** The same item; the stand-in's stacks carry no components, so theirs always match. */
	public static boolean isSameItemSameComponents(ItemStack stack, ItemStack other) {
		return stack.getItem() == other.getItem();
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void grow(int increment) {
		count += increment;
	}

	public void shrink(int decrement) {
		count -= decrement;
	}

	public ItemStack copy() {
		return isEmpty() ? EMPTY : new ItemStack(item, count);
	}

	public boolean is(TagKey<Item> tag) {
		return getItem().is(tag);
	}
}
