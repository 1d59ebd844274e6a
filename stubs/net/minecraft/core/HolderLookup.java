// Stand-in for Minecraft 1.21.1 (not the game's code): the registry lookup that saving passes along.
package net.minecraft.core;

public interface HolderLookup {
	interface Provider {
	}
}
