// Stand-in for Minecraft 1.21.1 (not the game's code): the game's items that the mod names.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

public class Items {
	public static final Item AIR = Blocks.AIR.asItem();
	public static final Item CLAY_BALL = register("clay_ball");
	public static final Item COPPER_INGOT = register("copper_ingot");
	public static final Item DIAMOND = register("diamond");
	public static final Item EMERALD = register("emerald");
	public static final Item GLOWSTONE_DUST = register("glowstone_dust");
	public static final Item GOLD_INGOT = register("gold_ingot");
	public static final Item IRON_INGOT = register("iron_ingot");
	public static final Item LAPIS_LAZULI = register("lapis_lazuli");
	public static final Item QUARTZ = register("quartz");
	public static final Item RAW_COPPER = register("raw_copper");
	public static final Item RAW_IRON = register("raw_iron");
	public static final Item REDSTONE = register("redstone");
	/**
	 * Every item here is a plain Item, while in the game several of these, such as the snowball,
	 * are subclasses with their own use behaviour.
	 */
	public static final Item SNOWBALL = register("snowball", new Item.Properties().stacksTo(16));

	private static Item register(String id) {
		return register(id, new Item.Properties());
	}

	private static Item register(String id, Item.Properties properties) {
		return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse(id), new Item(properties));
	}
}
