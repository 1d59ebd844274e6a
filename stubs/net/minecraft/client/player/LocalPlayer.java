// Stand-in for Minecraft 1.21.1 (not the game's code): the client's own player, with attachments of its own,
// which only the server's payloads fill. Closing its menu closes the server player's menu on the server
// thread, then its own menu and the screen.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	/** Stand-in only: the server's player at the other end of this client's connection. */
	public final ServerPlayer serverPlayer;

	public LocalPlayer(ServerPlayer serverPlayer) {
		super(serverPlayer.level());
		this.serverPlayer = serverPlayer;
	}

	@Override
	public void closeContainer() {
		((ServerLevel) serverPlayer.level()).getServer().executeBlocking(serverPlayer::closeContainer);
		containerMenu = null;
		Minecraft.getInstance().setScreen(null);
	}
}
