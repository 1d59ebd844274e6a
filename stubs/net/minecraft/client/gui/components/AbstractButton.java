// Stand-in for Minecraft 1.21.1 (not the game's code): a widget that a click presses.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {
	protected AbstractButton(int x, int y, Component message) {
		super(x, y, message);
	}

	public abstract void onPress();
}
