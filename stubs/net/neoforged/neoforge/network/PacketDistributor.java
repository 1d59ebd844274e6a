// Stand-in for NeoForge 21.1 (not its code): sends payloads. Each is written with its registered
// codec, read back and handed to its handler: server-bound ones on the server thread with the client's
// server player, client-bound ones at once with the client's player, if that player's client is connected.
package net.neoforged.neoforge.network;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public final class PacketDistributor {
	private static final Map<CustomPacketPayload.Type<?>, Registration<?>> PAYLOADS = new ConcurrentHashMap<>();

	private record Registration<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
	}

	private record Context(Player player) implements IPayloadContext {
		@Override
		public CompletableFuture<Void> enqueueWork(Runnable task) {
			// Runs the task at once on the caller's thread, while the game's context queues it for
			// the main thread.
			task.run();
			return CompletableFuture.completedFuture(null);
		}
	}

	/** Stand-in only: what PayloadRegistrar registers. */
	public static <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		PAYLOADS.put(type, new Registration<>(codec, handler));
	}

	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		ServerPlayer player = Minecraft.getInstance().player.serverPlayer;
		((ServerLevel) player.level()).getServer().executeBlocking(() -> {
			deliver(payload, player);
			for (CustomPacketPayload more : payloads)
				deliver(more, player);
		});
	}

	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		LocalPlayer client = Minecraft.getInstance().player;
		// Payloads for any other player are dropped here, while the game sends them to that
		// player.
		if (client.serverPlayer != player)
			return;
		deliver(payload, client);
		for (CustomPacketPayload more : payloads)
			deliver(more, client);
	}

	@SuppressWarnings("unchecked")
	private static <T extends CustomPacketPayload> void deliver(T payload, Player player) {
		Registration<T> registration = (Registration<T>) PAYLOADS.get(payload.type());
		if (registration == null)
			throw new IllegalStateException("unregistered payload " + payload.type().id());
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
		registration.codec().encode(buffer, payload);
		registration.handler().handle(registration.codec().decode(buffer), new Context(player));
	}
}
