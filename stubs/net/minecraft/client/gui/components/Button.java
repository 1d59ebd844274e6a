// Stand-in for Minecraft 1.21.1 (not the game's code): a button, drawn as "[label]".
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button extends AbstractButton {
	private final OnPress onPress;

	protected Button(int x, int y, Component message, OnPress onPress) {
		super(x, y, message);
		this.onPress = onPress;
	}

	public static Builder builder(Component message, OnPress onPress) {
		return new Builder(message, onPress);
	}

	@Override
	public void onPress() {
		onPress.onPress(this);
	}

	@Override
	protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		guiGraphics.drawString(Minecraft.getInstance().font, "[" + getMessage().getString() + "]", getX(), getY(), -1, false);
	}

	public interface OnPress {
		void onPress(Button button);
	}

	public static class Builder {
		private final Component message;
		private final OnPress onPress;
		private int x;
		private int y;

		public Builder(Component message, OnPress onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		/**
		 * Width and height are ignored in this stub; Minecraft's builder keeps them as the
		 * button's size.
		 */
		public Builder bounds(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			return this;
		}

		public Button build() {
			return new Button(x, y, message, onPress);
		}
	}
}
