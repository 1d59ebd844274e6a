// Stand-in for Minecraft 1.21.1 (not the game's code): the font that text is drawn in.
package net.minecraft.client.gui;

public class Font {
}
