// Stand-in for Minecraft 1.21.1 (not the game's code): the server's world.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();

	/**
	 * In this stub the world is built from the server alone, while the game's constructor takes
	 * many more arguments.
	 */
	public ServerLevel(MinecraftServer server) {
		this.server = server;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	@Override
	public ServerLevel getLevel() {
		return this;
	}
}
