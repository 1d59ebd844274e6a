// Stand-in for Minecraft 1.21.1 (not the game's code): the client: its own player and its screen. The window is
// as large as a 176 x 166 panel.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer player;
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
