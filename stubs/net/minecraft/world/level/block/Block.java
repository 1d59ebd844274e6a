// Stand-in for Minecraft 1.21.1 (not the game's code): a block; its item is the block item made for it.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour implements ItemLike {
	private final BlockState defaultBlockState = new BlockState(this);

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
	}

	public BlockState defaultBlockState() {
		return defaultBlockState;
	}

	public String getDescriptionId() {
		return BuiltInRegistries.BLOCK.getKey(this).toLanguageKey("block");
	}

	@Override
	public Item asItem() {
		Item item = Item.BY_BLOCK.get(this);
		return item != null ? item : Items.AIR;
	}
}
