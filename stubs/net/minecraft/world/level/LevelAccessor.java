// Stand-in for Minecraft 1.21.1 (not the game's code): what the mod's procedures get as their world.
package net.minecraft.world.level;

public interface LevelAccessor {
}
