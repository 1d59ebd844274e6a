// Stand-in for Minecraft 1.21.1 (not the game's code): how using something went.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, PASS
}
