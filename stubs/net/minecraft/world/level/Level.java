// Stand-in for Minecraft 1.21.1 (not the game's code): a world of placed blocks. Every chunk stays loaded.
package net.minecraft.world.level;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements LevelAccessor {
	private final Map<BlockPos, BlockState> blocks = new ConcurrentHashMap<>();

	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		blocks.put(pos, state);
		return true;
	}

	public boolean hasChunkAt(BlockPos pos) {
		return true;
	}
}
