/*
 * Holds the mod's per-player and per-world values and keeps the client's player values in step
 * with the server's. PLAYER_VARIABLES attaches a PlayerVariables to each player, saved through its
 * NBT methods. syncPlayerVariables sends both fields in a PlayerVariablesSyncMessage, whose client
 * handler overwrites the local copy, and the three player events call it. MapVariables is saved
 * data kept in the overworld's storage and flagged for saving by syncData.
 */
package net.talvitec.universaltradestation.network;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.talvitec.universaltradestation.UniversalTradeStationMod;

/**
 * With no bus named, the static handlers here are registered on the game event bus, where the
 * player events fire.
 */
@EventBusSubscriber
public class UniversalTradeStationModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, UniversalTradeStationMod.MODID);
	/**
	 * Each player's money and the value of the item in slot 0, saved with the player.
	 */
	public static final DeferredHolder<AttachmentType<?>, AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables",
			() -> AttachmentType.serializable(() -> new PlayerVariables()).build());

	/**
	 * A client's player starts with new values when it joins, respawns or changes dimension, so the
	 * server sends it the saved ones then.
	 */
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		// getData creates a default PlayerVariables, both values 0, if the player has none yet.
		event.getEntity().getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
	}

	@SubscribeEvent
	public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
		event.getEntity().getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
	}

	@SubscribeEvent
	public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
		event.getEntity().getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
	}

	/**
	 * The world's values, kept in the overworld's saved data. No client code reads them, so they are
	 * never sent; a client gets a copy of its own.
	 */
	public static class MapVariables extends SavedData {
		/**
		 * The data is stored under this name in the overworld's data storage; a different name
		 * would start again from zeros.
		 */
		public static final String DATA_NAME = "universal_trade_station_mapvars";
		/**
		 * One shared instance for every non-server accessor; it is never loaded from or written to
		 * disk.
		 */
		private static final MapVariables clientSide = new MapVariables();
		public double itemValue = 0;
		public double maxNumberOfElements = 0;

		/**
		 * A missing key reads as 0, so a world with nothing saved starts with both values at 0.
		 */
		public static MapVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
			MapVariables data = new MapVariables();
			data.itemValue = tag.getDouble("itemValue");
			data.maxNumberOfElements = tag.getDouble("maxNumberOfElements");
			return data;
		}

		@Override
		public CompoundTag save(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			nbt.putDouble("itemValue", itemValue);
			nbt.putDouble("maxNumberOfElements", maxNumberOfElements);
			return nbt;
		}

		/**
		 * The world argument goes unused; marking dirty only makes the next world save write both
		 * fields, and nothing is sent.
		 */
		public void syncData(LevelAccessor world) {
			this.setDirty();
		}

		public static MapVariables get(LevelAccessor world) {
			// Any server level resolves to the overworld's storage, so all dimensions share one
			// instance; computeIfAbsent loads it through load on first use, or makes an empty one
			// if nothing was saved.
			if (world instanceof ServerLevelAccessor serverLevelAcc)
				return serverLevelAcc.getLevel().getServer().overworld().getDataStorage().computeIfAbsent(new SavedData.Factory<>(MapVariables::new, MapVariables::load), DATA_NAME);
			return clientSide;
		}
	}

	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		public double totalAmountOfMoney = 0;
		public double actualItemValue = 0;

		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			CompoundTag nbt = new CompoundTag();
			nbt.putDouble("totalAmountOfMoney", totalAmountOfMoney);
			nbt.putDouble("actualItemValue", actualItemValue);
			return nbt;
		}

		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			// Keys absent from the tag read as 0.
			totalAmountOfMoney = nbt.getDouble("totalAmountOfMoney");
			actualItemValue = nbt.getDouble("actualItemValue");
		}

		/**
		 * Sends both values to the player's client, whose copy the screen's labels read.
		 */
		public void syncPlayerVariables(Entity entity) {
			// On the client the entity isn't a ServerPlayer, so the call does nothing there.
			if (entity instanceof ServerPlayer serverPlayer)
				PacketDistributor.sendToPlayer(serverPlayer, new PlayerVariablesSyncMessage(totalAmountOfMoney, actualItemValue));
		}
	}

	public record PlayerVariablesSyncMessage(double totalAmountOfMoney, double actualItemValue) implements CustomPacketPayload {
		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(UniversalTradeStationMod.MODID, "player_variables_sync"));
		/**
		 * Two doubles, 16 bytes, written and read in the order totalAmountOfMoney then
		 * actualItemValue.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of(
				(RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> buffer.writeDouble(message.totalAmountOfMoney).writeDouble(message.actualItemValue),
				(RegistryFriendlyByteBuf buffer) -> new PlayerVariablesSyncMessage(buffer.readDouble(), buffer.readDouble()));

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			context.enqueueWork(() -> {
				// On the client, context.player() is the local player, so this replaces the copy
				// the screen reads.
				PlayerVariables vars = context.player().getData(PLAYER_VARIABLES);
				vars.totalAmountOfMoney = message.totalAmountOfMoney;
				vars.actualItemValue = message.actualItemValue;
			});
		}
	}
}
