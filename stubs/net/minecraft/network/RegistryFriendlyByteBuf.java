// Stand-in for Minecraft 1.21.1 (not the game's code): the buffer that payloads and menu data travel in.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
	/** Stand-in only: the game's buffer also carries the registries. */
	public RegistryFriendlyByteBuf(ByteBuf source) {
		super(source);
	}
}
