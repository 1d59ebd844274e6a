// Stand-in for Minecraft 1.21.1 (not the game's code): the game's blocks that the mod names, each with its
// block item (the game registers those in Items).
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
	public static final Block AIR = register("air");
	public static final Block CACTUS = register("cactus");
	public static final Block CLAY = register("clay");
	public static final Block COAL_BLOCK = register("coal_block");
	public static final Block COBBLESTONE = register("cobblestone");
	public static final Block COPPER_BLOCK = register("copper_block");
	public static final Block DIAMOND_BLOCK = register("diamond_block");
	public static final Block DIRT = register("dirt");
	public static final Block EMERALD_BLOCK = register("emerald_block");
	public static final Block END_STONE = register("end_stone");
	public static final Block GLOWSTONE = register("glowstone");
	public static final Block GOLD_BLOCK = register("gold_block");
	public static final Block GRAVEL = register("gravel");
	public static final Block ICE = register("ice");
	public static final Block IRON_BLOCK = register("iron_block");
	public static final Block LAPIS_BLOCK = register("lapis_block");
	public static final Block MOSSY_COBBLESTONE = register("mossy_cobblestone");
	public static final Block MYCELIUM = register("mycelium");
	public static final Block NETHERRACK = register("netherrack");
	public static final Block OBSIDIAN = register("obsidian");
	public static final Block QUARTZ_BLOCK = register("quartz_block");
	public static final Block REDSTONE_BLOCK = register("redstone_block");
	public static final Block SAND = register("sand");
	public static final Block SNOW_BLOCK = register("snow_block");
	public static final Block SOUL_SAND = register("soul_sand");
	public static final Block STONE = register("stone");
	public static final Block WHITE_WOOL = register("white_wool");

	private static Block register(String id) {
		// Every block here is a plain Block with empty properties, so none has the game's
		// hardness, sounds or own behaviour, such as falling sand and gravel, melting ice or
		// cactus damage, and using any of them gives PASS.
		Block block = Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.parse(id), new Block(BlockBehaviour.Properties.of()));
		Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse(id), new BlockItem(block, new Item.Properties()));
		return block;
	}
}
