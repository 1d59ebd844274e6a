// Stand-in for the game (Minecraft 1.21.1 with NeoForge 21.1), not its code: the example, which plays the
// game's part. It loads the mod as the loader does, has a player join, prints the creative tabs, places the
// first tab's block, has the player use it, then carries out the steps given as arguments, printing after
// each what the screen draws and what slots 0 and 2 hold.
package standin;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Game {
	private static final String USAGE = "usage: Game [put <id> <count> | sell | buy | buymax | autosell | close]...";
	private static final Map<String, String> BUTTONS = Map.of("sell", "Sell", "buy", "Buy", "buymax", "Buy Max", "autosell", "AutoSell");
	private static boolean loaded;

	public final MinecraftServer server = new MinecraftServer();
	public final ServerLevel level = server.overworld();
	public final ServerPlayer player = new ServerPlayer(level);
	public final Minecraft minecraft = Minecraft.getInstance();
	public final BlockPos pos = new BlockPos(0, 64, 0);

	/** A new world with the mod loaded, which the player has joined and in which it has used a placed Trade Station. */
	public Game() {
		load();
		minecraft.player = new LocalPlayer(player);
		server.executeBlocking(() -> NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player)));
		CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.iterator().next();
		level.setBlock(pos, ((BlockItem) tab.getIconItem().getItem()).getBlock().defaultBlockState(), 3);
		server.executeBlocking(() -> level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(pos)));
	}

	/** Loads the mod once: constructs its @Mod class, registers its subscribers for the client, posts the register events. */
	private static synchronized void load() {
		if (loaded)
			return;
		try {
			IEventBus modBus = BusBuilder.builder().build();
			for (Class<?> type : modClasses()) {
				if (type.isAnnotationPresent(Mod.class))
					type.getConstructor(IEventBus.class).newInstance(modBus);
				EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
				if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
					(subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
			}
			for (Registry<?> registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.MENU, BuiltInRegistries.CREATIVE_MODE_TAB,
					NeoForgeRegistries.ATTACHMENT_TYPES))
				modBus.post(new RegisterEvent(registry));
			modBus.post(new RegisterPayloadHandlersEvent());
			modBus.post(new RegisterMenuScreensEvent());
			loaded = true;
		} catch (Exception e) {
			throw new IllegalStateException("the mod did not load", e);
		}
	}

	/** Every class beside the mod's neoforge.mods.toml, as the loader scans a mod's jar. */
	private static List<Class<?>> modClasses() throws Exception {
		Path root = Path.of(Game.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
				String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
				classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Game.class.getClassLoader()));
			}
		}
		return classes;
	}

	/** The open menu's slot by the id that the mod gives it. */
	@SuppressWarnings("unchecked")
	public Slot slot(int id) {
		return ((Supplier<Map<Integer, Slot>>) player.containerMenu).get().get(id);
	}

	/** The player puts a stack into slot 0, on the server. */
	public void put(String id, int count) {
		server.executeBlocking(() -> slot(0).set(new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)), count)));
	}

	/** The player clicks the screen's widget that bears this label. */
	public void click(String label) {
		for (AbstractWidget widget : minecraft.screen.children())
			if (widget.getMessage().getString().equals(label))
				((AbstractButton) widget).onPress();
	}

	/** The player presses Escape. */
	public void close() {
		minecraft.screen.keyPressed(256, 0, 0);
	}

	public void ticks(int count) {
		for (int tick = 0; tick < count; tick++)
			server.executeBlocking(() -> server.tickServer(() -> true));
	}

	/** What the open screen draws, a line each. */
	public String draw() {
		GuiGraphics graphics = new GuiGraphics();
		minecraft.screen.render(graphics, 0, 0, 0);
		return graphics.toString();
	}

	private static String describe(ItemStack stack) {
		return stack.isEmpty() ? "empty" : stack.getCount() + " " + BuiltInRegistries.ITEM.getKey(stack.getItem());
	}

	private void print() {
		if (minecraft.screen != null) {
			System.out.print(draw().indent(2));
			System.out.println("  slot 0: " + describe(slot(0).getItem()) + ", slot 2: " + describe(slot(2).getItem()));
			return;
		}
		List<String> held = new ArrayList<>();
		for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++)
			if (!player.getInventory().getItem(slot).isEmpty())
				held.add(describe(player.getInventory().getItem(slot)));
		System.out.println("  screen closed; inventory: " + (held.isEmpty() ? "empty" : String.join(", ", held)));
	}

	public static void main(String[] args) {
		Game game = new Game();
		for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
			tab.buildContents(new CreativeModeTab.ItemDisplayParameters());
			List<String> items = tab.getDisplayItems().stream().map(stack -> Component.translatable(stack.getItem().getDescriptionId()).getString()).toList();
			System.out.println("Creative tab \"" + tab.getDisplayName().getString() + "\", icon " + describe(tab.getIconItem()) + ", items " + items);
		}
		System.out.println("The player uses the Trade Station at " + game.pos + ":");
		game.print();
		for (int arg = 0; arg < args.length; arg++) {
			String step = args[arg];
			boolean open = game.minecraft.screen != null;
			if (open && step.equals("put") && arg + 2 < args.length && args[arg + 2].matches("\\d+")) {
				step += " " + args[arg + 1] + " " + args[arg + 2];
				game.put(args[++arg], Integer.parseInt(args[++arg]));
			} else if (open && step.equals("close")) {
				game.close();
			} else if (open && BUTTONS.containsKey(step)) {
				game.click(BUTTONS.get(step));
			} else {
				System.err.println(USAGE);
				System.exit(2);
			}
			game.ticks(5);
			System.out.println("> " + step);
			game.print();
		}
	}
}
