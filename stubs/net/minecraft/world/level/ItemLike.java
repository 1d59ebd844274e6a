// Stand-in for Minecraft 1.21.1 (not the game's code): what gives an item.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
	Item asItem();
}
