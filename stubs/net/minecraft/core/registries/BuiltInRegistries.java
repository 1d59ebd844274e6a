// Stand-in for Minecraft 1.21.1 (not the game's code): the game's registries. Any id gives an item, made on
// first use where the game's data would name it.
package net.minecraft.core.registries;

import java.util.Objects;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;

public class BuiltInRegistries {
	public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK);
	public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM) {
		@Override
		public Item get(ResourceLocation id) {
			// Reading Items loads the game's own items and block items, so an id names the same item as they do.
			Objects.requireNonNull(Items.AIR);
			Item known = super.get(id);
			return known != null ? known : Registry.register(this, id, new Item(new Item.Properties()));
		}
	};
	public static final Registry<MenuType<?>> MENU = new Registry<>(Registries.MENU);
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.CREATIVE_MODE_TAB);
}
