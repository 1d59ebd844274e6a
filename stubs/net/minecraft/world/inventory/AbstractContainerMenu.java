// Stand-in for Minecraft 1.21.1 (not the game's code): a menu's slots. Changes are not sent to the client's
// menu: nothing on the client reads its slots.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	private final MenuType<?> menuType;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
	}

	public MenuType<?> getType() {
		return menuType;
	}

	protected Slot addSlot(Slot slot) {
		slots.add(slot);
		return slot;
	}

	public void broadcastChanges() {
	}

	public void removed(Player player) {
	}

	/** Gives every stack of the container back to the player. */
	protected void clearContainer(Player player, Container container) {
		for (int slot = 0; slot < container.getContainerSize(); slot++)
			player.getInventory().placeItemBackInInventory(container.removeItemNoUpdate(slot));
	}

	public abstract ItemStack quickMoveStack(Player player, int index);

	public abstract boolean stillValid(Player player);
}
