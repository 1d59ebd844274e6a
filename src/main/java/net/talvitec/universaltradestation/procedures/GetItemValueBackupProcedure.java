/*
 * Fallback price table that maps an item stack to a fixed value by testing it against vanilla
 * items, blocks and item tags in a set order. It returns the first match, or 0 if nothing matches.
 * Ores and minerals come first, then raw blocks, then wood and plants. Each group is announced by
 * an info log line, so one call writes up to four log lines.
 */
package net.talvitec.universaltradestation.procedures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.talvitec.universaltradestation.UniversalTradeStationMod;

public class GetItemValueBackupProcedure {
	public static double execute(ItemStack stackItem) {
		UniversalTradeStationMod.LOGGER.info("Checking ores");
		// The coals tag covers both coal and charcoal, so both return 8.
		if (stackItem.is(ItemTags.create(ResourceLocation.parse("minecraft:coals")))) {
			return 8;
		}
		if (stackItem.getItem() == Blocks.COAL_BLOCK.asItem()) {
			// Most storage blocks here are priced at nine times their item, matching the nine
			// items in the recipe: coal 8 × 9 = 72, iron 15 × 9 = 135, gold 40 × 9 = 360, diamond
			// 160 × 9 = 1440.
			return 72;
		}
		if (stackItem.getItem() == Items.IRON_INGOT) {
			return 15;
		}
		if (stackItem.getItem() == Items.RAW_IRON) {
			return 12;
		}
		if (stackItem.getItem() == Blocks.IRON_BLOCK.asItem()) {
			return 135;
		}
		if (stackItem.getItem() == Items.COPPER_INGOT) {
			return 10;
		}
		if (stackItem.getItem() == Items.RAW_COPPER) {
			return 7;
		}
		if (stackItem.getItem() == Blocks.COPPER_BLOCK.asItem()) {
			return 90;
		}
		if (stackItem.getItem() == Items.GOLD_INGOT) {
			return 40;
		}
		if (stackItem.getItem() == Blocks.GOLD_BLOCK.asItem()) {
			return 360;
		}
		if (stackItem.getItem() == Items.DIAMOND) {
			return 160;
		}
		if (stackItem.getItem() == Blocks.DIAMOND_BLOCK.asItem()) {
			return 1440;
		}
		if (stackItem.getItem() == Items.LAPIS_LAZULI) {
			return 8;
		}
		if (stackItem.getItem() == Blocks.LAPIS_BLOCK.asItem()) {
			return 72;
		}
		if (stackItem.getItem() == Items.EMERALD) {
			return 100;
		}
		if (stackItem.getItem() == Blocks.EMERALD_BLOCK.asItem()) {
			return 900;
		}
		if (stackItem.getItem() == Items.QUARTZ) {
			return 10;
		}
		if (stackItem.getItem() == Blocks.QUARTZ_BLOCK.asItem()) {
			return 40;
		}
		if (stackItem.getItem() == Items.REDSTONE) {
			return 4;
		}
		if (stackItem.getItem() == Blocks.REDSTONE_BLOCK.asItem()) {
			return 36;
		}
		if (stackItem.getItem() == Items.GLOWSTONE_DUST) {
			return 4;
		}
		if (stackItem.getItem() == Blocks.GLOWSTONE.asItem()) {
			return 15;
		}
		UniversalTradeStationMod.LOGGER.info("Checking raw blocks");
		if (stackItem.getItem() == Blocks.DIRT.asItem()) {
			return 1;
		}
		if (stackItem.getItem() == Blocks.COBBLESTONE.asItem()) {
			return 1;
		}
		if (stackItem.getItem() == Blocks.STONE.asItem()) {
			return 2;
		}
		if (stackItem.getItem() == Blocks.GRAVEL.asItem()) {
			return 2;
		}
		if (stackItem.getItem() == Blocks.SAND.asItem()) {
			return 1;
		}
		if (stackItem.getItem() == Blocks.NETHERRACK.asItem()) {
			return 1;
		}
		// White wool is tested before the wool tag, so it keeps 6 while every other colour falls
		// through to 10. Moving the tag check above this line would price white wool at 10 as
		// well.
		if (stackItem.getItem() == Blocks.WHITE_WOOL.asItem()) {
			return 6;
		}
		if (stackItem.is(ItemTags.create(ResourceLocation.parse("minecraft:wool")))) {
			return 10;
		}
		if (stackItem.getItem() == Blocks.MOSSY_COBBLESTONE.asItem()) {
			return 5;
		}
		if (stackItem.getItem() == Items.SNOWBALL) {
			return 2;
		}
		if (stackItem.getItem() == Blocks.SNOW_BLOCK.asItem()) {
			return 4;
		}
		if (stackItem.getItem() == Items.CLAY_BALL) {
			return 3;
		}
		if (stackItem.getItem() == Blocks.CLAY.asItem()) {
			return 12;
		}
		if (stackItem.getItem() == Blocks.ICE.asItem()) {
			return 6;
		}
		if (stackItem.getItem() == Blocks.OBSIDIAN.asItem()) {
			return 12;
		}
		if (stackItem.getItem() == Blocks.END_STONE.asItem()) {
			return 20;
		}
		if (stackItem.getItem() == Blocks.SOUL_SAND.asItem()) {
			return 4;
		}
		if (stackItem.getItem() == Blocks.MYCELIUM.asItem()) {
			return 10;
		}
		UniversalTradeStationMod.LOGGER.info("Checking wood and plants");
		// A stack matching more than one check gets the earliest price in this order, so a log
		// always returns 8 and never a later wood or plant value.
		if (stackItem.is(ItemTags.create(ResourceLocation.parse("minecraft:logs")))) {
			return 8;
		}
		if (stackItem.is(ItemTags.create(ResourceLocation.parse("minecraft:planks")))) {
			return 2;
		}
		if (stackItem.is(ItemTags.create(ResourceLocation.parse("minecraft:wooden_slabs")))) {
			return 1;
		}
		if (stackItem.is(ItemTags.create(ResourceLocation.parse("minecraft:wooden_stairs")))) {
			return 3;
		}
		if (stackItem.is(ItemTags.create(ResourceLocation.parse("minecraft:leaves")))) {
			return 1;
		}
		if (stackItem.is(ItemTags.create(ResourceLocation.parse("minecraft:saplings")))) {
			return 15;
		}
		if (stackItem.is(ItemTags.create(ResourceLocation.parse("minecraft:flowers")))) {
			return 2;
		}
		if (stackItem.getItem() == Blocks.CACTUS.asItem()) {
			return 3;
		}
		UniversalTradeStationMod.LOGGER.info("None of them");
		// An empty stack, whose item is air, matches nothing here and also returns 0.
		return 0;
	}
}
