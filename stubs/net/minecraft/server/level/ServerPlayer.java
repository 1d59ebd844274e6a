// Stand-in for Minecraft 1.21.1 (not the game's code): the player on the server. Opening a menu makes the
// server's menu this player's, then has the client build its own menu from the extra data and open its screen.
package net.minecraft.server.level;

import java.util.OptionalInt;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	private int containerCounter;

	public ServerPlayer(ServerLevel level) {
		super(level);
	}

	/** NeoForge's form: the block's position travels in the extra data. */
	public OptionalInt openMenu(MenuProvider menuProvider, BlockPos pos) {
		int id = ++containerCounter;
		containerMenu = menuProvider.createMenu(id, getInventory(), this);
		RegistryFriendlyByteBuf extraData = new RegistryFriendlyByteBuf(Unpooled.buffer());
		extraData.writeBlockPos(pos);
		MenuScreens.create(containerMenu.getType(), Minecraft.getInstance(), id, menuProvider.getDisplayName(), extraData);
		return OptionalInt.of(id);
	}
}
