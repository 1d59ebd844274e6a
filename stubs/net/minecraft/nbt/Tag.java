// Stand-in for Minecraft 1.21.1 (not the game's code): saved data.
package net.minecraft.nbt;

public interface Tag {
}
