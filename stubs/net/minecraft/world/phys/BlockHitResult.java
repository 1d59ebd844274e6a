// Stand-in for Minecraft 1.21.1 (not the game's code): where a player's use hit a block.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult {
	private final BlockPos blockPos;

	/** Stand-in only: the game's hit also carries the point, face and whether it hit inside. */
	public BlockHitResult(BlockPos blockPos) {
		this.blockPos = blockPos;
	}

	public BlockPos getBlockPos() {
		return blockPos;
	}
}
