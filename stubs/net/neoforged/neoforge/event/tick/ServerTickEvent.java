// Stand-in for NeoForge 21.1 (not its code): posted on NeoForge.EVENT_BUS at each server tick.
package net.neoforged.neoforge.event.tick;

import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.Event;

public abstract class ServerTickEvent extends Event {
	public static class Post extends ServerTickEvent {
		public Post(BooleanSupplier haveTime, MinecraftServer server) {
		}
	}
}
