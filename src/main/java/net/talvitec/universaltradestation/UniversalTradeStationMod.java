/*
 * Sets up the mod and runs delayed server work. The constructor puts this instance on the game
 * event bus so tick() gets every post-server-tick event, adds the payload listener and hands each
 * deferred register to the mod bus. queueServerWork puts an action and its tick count on a shared
 * concurrent queue. Each tick() lowers every count by one and runs the actions that came due once
 * the sweep ends.
 */
package net.talvitec.universaltradestation;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.util.thread.SidedThreadGroups;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.talvitec.universaltradestation.init.UniversalTradeStationModBlocks;
import net.talvitec.universaltradestation.init.UniversalTradeStationModItems;
import net.talvitec.universaltradestation.init.UniversalTradeStationModMenus;
import net.talvitec.universaltradestation.init.UniversalTradeStationModTabs;
import net.talvitec.universaltradestation.network.TradeStationGuiButtonMessage;
import net.talvitec.universaltradestation.network.UniversalTradeStationModVariables;

@Mod(UniversalTradeStationMod.MODID)
public class UniversalTradeStationMod {
	public static final Logger LOGGER = LogManager.getLogger(UniversalTradeStationMod.class);
	public static final String MODID = "universal_trade_station";
	/**
	 * Each entry pairs an action with the ticks it still waits; tick() lowers that count in place
	 * through setValue.
	 */
	private static final Collection<Map.Entry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public UniversalTradeStationMod(IEventBus modEventBus) {
		NeoForge.EVENT_BUS.register(this);
		// Payload handlers are registered when the mod bus fires RegisterPayloadHandlersEvent, so
		// this only adds a listener for it.
		modEventBus.addListener(RegisterPayloadHandlersEvent.class, this::registerNetworking);
		UniversalTradeStationModBlocks.REGISTRY.register(modEventBus);
		UniversalTradeStationModItems.REGISTRY.register(modEventBus);
		UniversalTradeStationModTabs.REGISTRY.register(modEventBus);
		UniversalTradeStationModMenus.REGISTRY.register(modEventBus);
		UniversalTradeStationModVariables.ATTACHMENT_TYPES.register(modEventBus);
	}

	private void registerNetworking(RegisterPayloadHandlersEvent event) {
		PayloadRegistrar registrar = event.registrar("1");
		// Button presses travel from client to server; the variables sync travels the other way.
		registrar.playToServer(TradeStationGuiButtonMessage.TYPE, TradeStationGuiButtonMessage.STREAM_CODEC, TradeStationGuiButtonMessage::handleData);
		registrar.playToClient(UniversalTradeStationModVariables.PlayerVariablesSyncMessage.TYPE, UniversalTradeStationModVariables.PlayerVariablesSyncMessage.STREAM_CODEC,
				UniversalTradeStationModVariables.PlayerVariablesSyncMessage::handleData);
	}

	/**
	 * Runs the action after that many server ticks. Only a call on the server thread queues it, so the
	 * client's half of a button press does no server work.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		// Thread groups are compared, so a call from the client thread is dropped, not delayed.
		if (Thread.currentThread().getThreadGroup() == SidedThreadGroups.SERVER)
			workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		// Work queued while the due actions run waits for the next tick.
		List<Runnable> due = new ArrayList<>();
		workQueue.removeIf(work -> {
			work.setValue(work.getValue() - 1);
			// ArrayList.add returns true, so an entry is removed exactly when its count falls to
			// zero or below, and its action is collected in that same step; an action queued with
			// 1 runs on the next tick, and 0 or less also runs then.
			return work.getValue() <= 0 && due.add(work.getKey());
		});
		due.forEach(Runnable::run);
	}
}
