// Stand-in for Minecraft 1.21.1 (not the game's code): a checkbox that a press ticks or clears, drawn as
// "[x] label" or "[ ] label".
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Checkbox extends AbstractButton {
	private boolean selected;

	Checkbox(int x, int y, Component message) {
		super(x, y, message);
	}

	/**
	 * The font is ignored in this stub; Minecraft's builder uses it to size the checkbox.
	 */
	public static Builder builder(Component message, Font font) {
		return new Builder(message);
	}

	public boolean selected() {
		return selected;
	}

	@Override
	public void onPress() {
		selected = !selected;
	}

	@Override
	protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		guiGraphics.drawString(Minecraft.getInstance().font, (selected ? "[x] " : "[ ] ") + getMessage().getString(), getX(), getY(), -1, false);
	}

	public static class Builder {
		private final Component message;
		private int x;
		private int y;

		Builder(Component message) {
			this.message = message;
		}

		public Builder pos(int x, int y) {
			this.x = x;
			this.y = y;
			return this;
		}

		public Checkbox build() {
			return new Checkbox(x, y, message);
		}
	}
}
