// Stand-in for NeoForge 21.1 (not its code): sends payloads. Each is written with its registered
// codec, read back and handed to its handler: server-bound ones on the server thread, client-bound
// ones at once, to the one player that both sides share.
package net.neoforged.neoforge.network;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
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
			task.run();
			return CompletableFuture.completedFuture(null);
		}
	}

	/** Stand-in only: what PayloadRegistrar registers. */
	public static <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		PAYLOADS.put(type, new Registration<>(codec, handler));
	}

	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		Player player = Minecraft.getInstance().player;
		((ServerLevel) player.level()).getServer().executeBlocking(() -> {
			deliver(payload, player);
			for (CustomPacketPayload more : payloads)
				deliver(more, player);
		});
	}

	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		deliver(payload, player);
		for (CustomPacketPayload more : payloads)
			deliver(more, player);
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
