// Stand-in for Minecraft 1.21.1 (not the game's code): instead of drawing, writes down what is drawn, a line
// each: a texture (which must be on the classpath) or a string, with its position.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	private final StringBuilder drawn = new StringBuilder();

	public void blit(ResourceLocation atlasLocation, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
		if (GuiGraphics.class.getResource("/assets/" + atlasLocation.getNamespace() + "/" + atlasLocation.getPath()) == null)
			throw new IllegalStateException("missing texture " + atlasLocation);
		drawn.append(String.format("texture %s at %d,%d, %dx%d%n", atlasLocation, x, y, width, height));
	}

	public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
		drawn.append(String.format("\"%s\" at %d,%d%n", text, x, y));
		return x + 6 * text.length();
	}

	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		return drawString(font, text.getString(), x, y, color, dropShadow);
	}

	/** What was drawn, a line each. */
	@Override
	public String toString() {
		return drawn.toString();
	}
}
