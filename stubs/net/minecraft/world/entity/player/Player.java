// Stand-in for Minecraft 1.21.1 (not the game's code): a player. One player object plays both sides, as in
// single-player: closing its menu closes the server's menu and the client's screen.
package net.minecraft.world.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
	/** The open menu, the server's; null when none is open (the game keeps the inventory menu there). */
	public AbstractContainerMenu containerMenu;
	private final Inventory inventory = new Inventory(this);

	protected Player(Level level) {
		super(level);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public void closeContainer() {
		AbstractContainerMenu menu = containerMenu;
		containerMenu = null;
		if (menu != null)
			((ServerLevel) level()).getServer().executeBlocking(() -> menu.removed(this));
		Minecraft.getInstance().setScreen(null);
	}
}
