// Stand-in for Minecraft 1.21.1 (not the game's code): a world on the server.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor extends LevelAccessor {
	ServerLevel getLevel();
}
