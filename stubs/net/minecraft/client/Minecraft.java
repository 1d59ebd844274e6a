// Stand-in for Minecraft 1.21.1 (not the game's code): the client: its player (the one player object that
// both sides share) and its screen. The window is as large as a 176 x 166 panel.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public Player player;
	public Screen screen;
	public final Font font = new Font();

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
		if (screen != null)
			screen.init(this, 176, 166);
	}
}
