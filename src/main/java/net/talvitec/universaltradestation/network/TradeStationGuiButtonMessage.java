/*
 * Carries a press on the screen to the server as the button id and the block position, four ints
 * in all. handleData moves the work onto the server's main thread. There handleButtonAction checks
 * that the chunk at the position is loaded, then hands the world and player to the sell, buy or
 * buy max procedure that matches the id.
 */
package net.talvitec.universaltradestation.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.talvitec.universaltradestation.UniversalTradeStationMod;
import net.talvitec.universaltradestation.procedures.PressBuyButtonProcedure;
import net.talvitec.universaltradestation.procedures.PressBuyMaxButtonProcedure;
import net.talvitec.universaltradestation.procedures.PressSellButtonProcedure;

/**
 * A press of the Trade Station screen's button 0 (sell), 1 (buy) or 2 (buy max), sent to the server.
 */
public record TradeStationGuiButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<TradeStationGuiButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(UniversalTradeStationMod.MODID, "trade_station_gui_buttons"));
	/**
	 * Both sides use the same order, buttonID, x, y, z, 16 bytes in all; changing the order on one
	 * side alone would swap the values.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, TradeStationGuiButtonMessage> STREAM_CODEC = StreamCodec.of(
			(RegistryFriendlyByteBuf buffer, TradeStationGuiButtonMessage message) -> buffer.writeInt(message.buttonID).writeInt(message.x).writeInt(message.y).writeInt(message.z),
			(RegistryFriendlyByteBuf buffer) -> new TradeStationGuiButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<TradeStationGuiButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final TradeStationGuiButtonMessage message, final IPayloadContext context) {
		// enqueueWork defers the action so the procedures touch the world on the main thread, not
		// the network thread.
		context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z));
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// Only a loaded chunk is acted on, so a press never loads or generates one.
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// An id other than 0, 1 or 2 matches no branch and does nothing; the position serves only
		// the chunk check.
		if (buttonID == 0) {
			PressSellButtonProcedure.execute(world, entity);
		}
		if (buttonID == 1) {
			PressBuyButtonProcedure.execute(world, entity);
		}
		if (buttonID == 2) {
			PressBuyMaxButtonProcedure.execute(world, entity);
		}
	}
}
