/*
 * A block with default properties that, when used without an item, opens the Trade Station menu
 * for a server player. The block's position goes as the menu's extra data, so the client builds
 * its own menu at the same coordinates.
 */
package net.talvitec.universaltradestation.block;

import io.netty.buffer.Unpooled;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.talvitec.universaltradestation.world.inventory.TradeStationGuiMenu;

public class TradeStationBlock extends Block {
	public TradeStationBlock() {
		super(BlockBehaviour.Properties.of());
	}

	/**
	 * Opens the Trade Station menu on the server, with the block's position in the extra data.
	 */
	@Override
	protected InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		// On the client the player isn't a ServerPlayer, so nothing opens here; the client's menu
		// arrives through the server's openMenu.
		if (entity instanceof ServerPlayer player) {
			player.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("Trade Station");
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// The server-side menu reads the position from this fresh buffer with
					// readBlockPos, the same field the client reads from the data it is sent.
					return new TradeStationGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(pos));
				}
			}, pos);
		}
		return InteractionResult.SUCCESS;
	}
}
