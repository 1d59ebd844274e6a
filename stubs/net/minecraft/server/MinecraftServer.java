// Stand-in for Minecraft 1.21.1 (not the game's code): the server, one thread in the SERVER thread group,
// and one world. A tick posts ServerTickEvent.Post on NeoForge.EVENT_BUS.
package net.minecraft.server;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import net.minecraft.server.level.ServerLevel;
import net.neoforged.fml.util.thread.SidedThreadGroups;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
	private final ExecutorService thread = Executors.newSingleThreadExecutor(task -> {
		Thread server = new Thread(SidedThreadGroups.SERVER, task, "Server thread");
		server.setDaemon(true);
		return server;
	});
	private final ServerLevel overworld = new ServerLevel(this);

	public ServerLevel overworld() {
		return overworld;
	}

	/** Runs the task on the server thread and waits for it; what it throws is thrown here. */
	public void executeBlocking(Runnable task) {
		try {
			thread.submit(task).get();
		} catch (ExecutionException e) {
			throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IllegalStateException(e);
		}
	}

	public void tickServer(BooleanSupplier hasTimeLeft) {
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(hasTimeLeft, this));
	}
}
