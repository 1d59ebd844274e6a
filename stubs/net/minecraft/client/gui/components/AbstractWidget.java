// Stand-in for Minecraft 1.21.1 (not the game's code): a widget with a label at a position.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
	private final int x;
	private final int y;
	private final Component message;

	protected AbstractWidget(int x, int y, Component message) {
		this.x = x;
		this.y = y;
		this.message = message;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public Component getMessage() {
		return message;
	}

	/**
	 * Unlike Minecraft's, no hover state or visibility check comes before the drawing.
	 */
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		renderWidget(guiGraphics, mouseX, mouseY, partialTick);
	}

	protected abstract void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);
}
