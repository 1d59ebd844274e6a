// Stand-in for Minecraft 1.21.1 (not the game's code): a player's 36 inventory slots, 0 to 8 the hotbar.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
	public final Player player;

	public Inventory(Player player) {
		super(36);
		this.player = player;
	}

	/** Fills stacks that this one merges with first, up to their stack limit, then empty slots. */
	public void placeItemBackInInventory(ItemStack stack) {
		for (int pass = 0; pass < 2; pass++) {
			for (int slot = 0; slot < getContainerSize() && !stack.isEmpty(); slot++) {
				ItemStack held = getItem(slot);
				if (pass == 0 && !held.isEmpty() && ItemStack.isSameItemSameComponents(held, stack)) {
					int moved = Math.min(held.getMaxStackSize() - held.getCount(), stack.getCount());
					held.grow(moved);
					stack.shrink(moved);
				} else if (pass == 1 && held.isEmpty()) {
					setItem(slot, stack.copy());
					stack.setCount(0);
				}
			}
		}
	}
}
