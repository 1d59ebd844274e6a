// Stand-in for Minecraft 1.21.1 (not the game's code): a player, on the server or the client.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
	/** The open menu; null when none is open (the game keeps the inventory menu there). */
	public AbstractContainerMenu containerMenu;
	private final Inventory inventory = new Inventory(this);

	protected Player(Level level) {
		super(level);
	}

	public Inventory getInventory() {
		return inventory;
	}

	/** Closes the open menu: its removed runs for this player. */
	public void closeContainer() {
		AbstractContainerMenu menu = containerMenu;
		containerMenu = null;
		if (menu != null)
			menu.removed(this);
	}
}
