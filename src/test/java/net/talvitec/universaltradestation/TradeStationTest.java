/*
 * End-to-end JUnit tests that drive the mod through a Game world, where put, click, ticks, close
 * and draw act as the player and read the drawn screen back as text. Changes on the server side go
 * through game.server.executeBlocking. Any effect that depends on server work needs a game.ticks
 * call before it shows. The numbers follow from a diamond's value of 9600 and a buy price 1.5
 * times that, 14400.
 */
package net.talvitec.universaltradestation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.talvitec.universaltradestation.block.TradeStationBlock;
import net.talvitec.universaltradestation.client.gui.TradeStationGuiScreen;
import net.talvitec.universaltradestation.init.UniversalTradeStationModBlocks;
import net.talvitec.universaltradestation.init.UniversalTradeStationModMenus;
import net.talvitec.universaltradestation.init.UniversalTradeStationModTabs;
import net.talvitec.universaltradestation.network.UniversalTradeStationModVariables;
import net.talvitec.universaltradestation.network.UniversalTradeStationModVariables.MapVariables;
import net.talvitec.universaltradestation.network.UniversalTradeStationModVariables.PlayerVariables;
import net.talvitec.universaltradestation.procedures.EnableSellButtonProcedure;
import net.talvitec.universaltradestation.procedures.GetItemLabelValueProcedure;
import net.talvitec.universaltradestation.procedures.GetItemValueBackupProcedure;
import net.talvitec.universaltradestation.procedures.GetItemValueProcedure;
import net.talvitec.universaltradestation.procedures.GetTotalAmountOfMoneyLabelValueProcedure;
import net.talvitec.universaltradestation.procedures.PressBuyButtonProcedure;
import net.talvitec.universaltradestation.procedures.PressSellButtonProcedure;
import net.talvitec.universaltradestation.world.inventory.TradeStationGuiMenu;
import standin.Game;

/**
 * Each test plays a new world of the stand-in game in which the player has used a placed Trade Station.
 */
class TradeStationTest {
	private final Game game = new Game();
	/**
	 * The server player's attachment; tests write its fields directly and read the results from it
	 * after ticks.
	 */
	private final PlayerVariables vars = game.player.getData(UniversalTradeStationModVariables.PLAYER_VARIABLES);

	private void setSlot(int id, Item item, int count) {
		// Slot writes run on the server thread, so they go through the server-side menu and its
		// slot 0 change hook.
		game.server.executeBlocking(() -> game.slot(id).set(new ItemStack(item, count)));
	}

	// Each thing the mod does, end to end.

	@Test
	void loadingRegistersTheBlockItemMenuAndAttachment() {
		ResourceLocation id = ResourceLocation.parse("universal_trade_station:trade_station");
		assertInstanceOf(TradeStationBlock.class, BuiltInRegistries.BLOCK.get(id));
		assertSame(UniversalTradeStationModBlocks.TRADE_STATION.get().asItem(), BuiltInRegistries.ITEM.get(id));
		assertSame(UniversalTradeStationModMenus.TRADE_STATION_GUI.get(), BuiltInRegistries.MENU.get(ResourceLocation.parse("universal_trade_station:trade_station_gui")));
		assertSame(UniversalTradeStationModVariables.PLAYER_VARIABLES.get(),
				NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse("universal_trade_station:player_variables")));
	}

	@Test
	void creativeTabListsTheTradeStationAsItsIcon() {
		CreativeModeTab tab = UniversalTradeStationModTabs.UNIVERSAL_TRADE_STATION.get();
		tab.buildContents(new CreativeModeTab.ItemDisplayParameters());
		Item tradeStation = UniversalTradeStationModBlocks.TRADE_STATION.get().asItem();
		assertEquals("Universal Trade Station", tab.getDisplayName().getString());
		assertSame(tradeStation, tab.getIconItem().getItem());
		assertEquals(List.of(tradeStation), tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
	}

	@Test
	void usingTheBlockOpensItsMenuOnBothSidesAndTheScreenAtItsPosition() {
		// Both the server player and the client player must hold a menu at the block's position.
		for (Player player : List.of(game.player, game.minecraft.player)) {
			TradeStationGuiMenu menu = assertInstanceOf(TradeStationGuiMenu.class, player.containerMenu);
			assertEquals(List.of(0, 64, 0, player), List.of(menu.x, menu.y, menu.z, menu.entity));
		}
		assertSame(game.minecraft.player.containerMenu, assertInstanceOf(TradeStationGuiScreen.class, game.minecraft.screen).getMenu());
	}

	@Test
	void screenDrawsItsPanelLabelsAndWidgetsAndEscapeClosesIt() {
		// Starting state: the AutoSell box unchecked, money "0" and the price label "0/0".
		assertEquals("""
				texture universal_trade_station:textures/screens/trade_station_gui.png at 0,0, 176x166
				"[Sell]" at 26,20
				"[Buy]" at 73,20
				"[Buy Max]" at 102,20
				"[ ] AutoSell" at 7,41
				"Universal Trade Station" at 25,4
				"0" at 7,74
				"0/0" at 86,50
				"Price" at 86,41
				"Money" at 7,63
				""", game.draw());
		game.close();
		assertNull(game.minecraft.screen);
		assertNull(game.player.containerMenu);
		assertNull(game.minecraft.player.containerMenu);
	}

	@Test
	void slotZeroIsPricedOnTheNextServerTick() {
		game.put("minecraft:diamond", 3);
		assertEquals(0, vars.actualItemValue);
		// The value stays 0 until a server tick passes; it is per item, 9600, and the label's
		// 14400 is 9600 × 1.5.
		game.ticks(1);
		assertEquals(9600, vars.actualItemValue);
		assertTrue(game.draw().contains("\"9600/14400\" at 86,50"));
		// Emptying slot 0 brings the value back to 0 on the next tick.
		setSlot(0, Items.AIR, 0);
		game.ticks(1);
		assertEquals(0, vars.actualItemValue);
	}

	@Test
	void sellCreditsValueTimesCountAndEmptiesSlotZero() {
		game.put("minecraft:diamond", 3);
		game.ticks(1);
		game.click("Sell");
		game.ticks(1);
		// 3 × 9600 = 28800.
		assertEquals(28800, vars.totalAmountOfMoney);
		assertTrue(game.slot(0).getItem().isEmpty());
		assertTrue(game.draw().contains("\"28800\" at 7,74"));
	}

	@Test
	void buyAddsOneCopyToSlotTwoForOneAndAHalfTimesTheValue() {
		vars.totalAmountOfMoney = 30000;
		game.put("minecraft:diamond", 1);
		game.click("Buy");
		game.ticks(1);
		// 30000 − 14400 = 15600 for one diamond, and slot 0 keeps its own diamond.
		assertEquals(15600, vars.totalAmountOfMoney);
		assertSame(Items.DIAMOND, game.slot(2).getItem().getItem());
		assertEquals(List.of(1, 1), List.of(game.slot(0).getItem().getCount(), game.slot(2).getItem().getCount()));
	}

	@Test
	void buyMaxBuysAsManyAsTheMoneyAllows() {
		vars.totalAmountOfMoney = 100000;
		game.put("minecraft:diamond", 1);
		game.click("Buy Max");
		game.ticks(1);
		// 100000 / 14400 ≈ 6.94, so six are bought for 86400.
		assertEquals(6, game.slot(2).getItem().getCount());
		assertEquals(100000 - 6 * 14400, vars.totalAmountOfMoney);
	}

	@Test
	void autoSellSellsWhatIsPutIntoSlotZero() {
		game.click("AutoSell");
		game.put("minecraft:diamond", 2);
		// Three ticks cover the pricing and the automatic sale: 2 × 9600 = 19200.
		game.ticks(3);
		assertEquals(19200, vars.totalAmountOfMoney);
		assertTrue(game.slot(0).getItem().isEmpty());
	}

	@Test
	void playerValuesReachTheClientAndAreSavedWithThePlayer() {
		vars.totalAmountOfMoney = 12.5;
		vars.actualItemValue = 3;
		// Syncs from the server thread; the draw then shows the client's copy, with the buy price
		// 3 × 1.5 = 4.5 shown as 5.
		game.server.executeBlocking(() -> vars.syncPlayerVariables(game.player));
		assertTrue(game.draw().contains("\"12.5\" at 7,74\n\"3/5\" at 86,50"));
		ServerPlayer other = new ServerPlayer(game.level);
		assertEquals(0, other.getData(UniversalTradeStationModVariables.PLAYER_VARIABLES).totalAmountOfMoney);
		// Saving the player and loading the tag into a fresh player restores both values through
		// deserializeNBT.
		other.load(game.player.saveWithoutId(new CompoundTag()));
		PlayerVariables loaded = other.getData(UniversalTradeStationModVariables.PLAYER_VARIABLES);
		assertEquals(List.of(12.5, 3.0), List.of(loaded.totalAmountOfMoney, loaded.actualItemValue));
	}

	@Test
	void joiningRespawningAndChangingDimensionSendTheSavedMoneyToTheClient() {
		// The stand-in's one world stands for both dimensions.
		List<PlayerEvent> events = List.of(new PlayerEvent.PlayerLoggedInEvent(game.player), new PlayerEvent.PlayerRespawnEvent(game.player, false),
				new PlayerEvent.PlayerChangedDimensionEvent(game.player, null, null));
		for (int event = 0; event < events.size(); event++) {
			// Each event gets its own amount, 5000, 5001 and 5002, so each check can pass only
			// from that event's sync.
			int money = 5000 + event;
			PlayerEvent posted = events.get(event);
			vars.totalAmountOfMoney = money;
			game.server.executeBlocking(() -> NeoForge.EVENT_BUS.post(posted));
			assertTrue(game.draw().contains("\"" + money + "\" at 7,74"), posted.getClass().getSimpleName());
		}
	}

	@Test
	void mapVariablesAreTheWorldsSavedDataWithTheLastPurchase() {
		vars.totalAmountOfMoney = 20000;
		game.put("minecraft:diamond", 1);
		game.click("Buy Max");
		game.ticks(1);
		MapVariables data = MapVariables.get(game.level);
		// Repeated calls on a server level return the same instance, and the purchase has marked
		// it dirty.
		assertSame(data, MapVariables.get(game.level));
		assertTrue(data.isDirty());
		// A bare LevelAccessor is not a server one, so it gets the separate client-side instance.
		assertNotSame(data, MapVariables.get(new LevelAccessor() {
		}));
		// Null providers work because save and load ignore them; 20000 buys one diamond, so the
		// saved values are its 14400 price and a count of 1.
		MapVariables loaded = MapVariables.load(data.save(new CompoundTag(), null), null);
		assertEquals(List.of(14400.0, 1.0), List.of(loaded.itemValue, loaded.maxNumberOfElements));
	}

	@Test
	void closingGivesSlotsZeroAndTwoBackToThePlayer() {
		game.put("minecraft:diamond", 3);
		setSlot(2, Items.EMERALD, 2);
		game.close();
		// The three diamonds land in inventory slot 0 and the two emeralds in slot 1.
		assertEquals(List.of(3, 2), List.of(game.player.getInventory().getItem(0).getCount(), game.player.getInventory().getItem(1).getCount()));
		assertSame(Items.EMERALD, game.player.getInventory().getItem(1).getItem());
	}

	@Test
	void publicProceduresPriceEnableSellAndFormatLabels() {
		// The main price of a diamond is 9600; the backup list gives 160.
		assertEquals(9600, GetItemValueProcedure.execute(new ItemStack(Items.DIAMOND)));
		assertEquals(160, GetItemValueBackupProcedure.execute(new ItemStack(Items.DIAMOND)));
		assertFalse(EnableSellButtonProcedure.execute(game.player));
		game.put("minecraft:diamond", 1);
		assertTrue(EnableSellButtonProcedure.execute(game.player));
		vars.totalAmountOfMoney = 3.456;
		vars.actualItemValue = 0.5;
		// Money is rounded to two decimals: 3.456 becomes 3.46.
		assertEquals("3.46", GetTotalAmountOfMoneyLabelValueProcedure.execute(game.player));
		// The buy price 0.5 × 1.5 = 0.75 shows as 1.
		assertEquals("0.5/1", GetItemLabelValueProcedure.execute(game.player));
	}

	// The rules and error paths behind them.

	@Test
	void sellDoesNothingForAnEmptySlotOrAnItemOfAnotherNamespace() {
		game.click("Sell");
		game.ticks(1);
		game.put("othermod:diamond", 5);
		game.ticks(1);
		// An item outside the minecraft namespace gets no sell button, and selling leaves all five
		// in slot 0.
		assertFalse(EnableSellButtonProcedure.execute(game.player));
		game.click("Sell");
		game.ticks(1);
		assertEquals(0, vars.totalAmountOfMoney);
		assertEquals(5, game.slot(0).getItem().getCount());
	}

	@Test
	void buyDoesNothingWithoutMoneyOrWhenSlotTwoHoldsAnotherItemOrIsFull() {
		// One short of the 14400 price, so nothing is bought.
		vars.totalAmountOfMoney = 14399;
		game.put("minecraft:diamond", 1);
		game.click("Buy");
		game.ticks(1);
		assertTrue(game.slot(2).getItem().isEmpty());
		vars.totalAmountOfMoney = 1e9;
		setSlot(2, Items.EMERALD, 1);
		game.click("Buy");
		game.ticks(1);
		// With an emerald in slot 2 nothing is bought, so no purchase price is recorded.
		assertEquals(0, MapVariables.get(game.level).itemValue);
		setSlot(2, Items.DIAMOND, 64);
		game.click("Buy");
		game.ticks(1);
		// A full stack of 64 leaves no room, so the money is untouched.
		assertEquals(1e9, vars.totalAmountOfMoney);
		assertEquals(64, game.slot(2).getItem().getCount());
		// Snowballs stack to 16.
		game.put("minecraft:snowball", 1);
		setSlot(2, Items.SNOWBALL, 16);
		game.click("Buy");
		game.ticks(1);
		assertEquals(1e9, vars.totalAmountOfMoney);
		assertEquals(16, game.slot(2).getItem().getCount());
	}

	@Test
	void buyMaxFillsOnlySlotTwosRoomAndOnlyWithTheSameItem() {
		vars.totalAmountOfMoney = 1e9;
		game.put("minecraft:diamond", 1);
		setSlot(2, Items.EMERALD, 1);
		game.click("Buy Max");
		game.ticks(1);
		assertSame(Items.EMERALD, game.slot(2).getItem().getItem());
		setSlot(2, Items.DIAMOND, 60);
		game.click("Buy Max");
		game.ticks(1);
		assertEquals(64, game.slot(2).getItem().getCount());
		// 60 diamonds leave room for 4, which cost 4 × 14400.
		assertEquals(1e9 - 4 * 14400, vars.totalAmountOfMoney);
		game.put("minecraft:snowball", 1);
		setSlot(2, Items.AIR, 0);
		game.click("Buy Max");
		game.ticks(1);
		assertEquals(16, game.slot(2).getItem().getCount());
		// Sixteen snowballs at 6 each cost 96.
		assertEquals(1e9 - 4 * 14400 - 16 * 6, vars.totalAmountOfMoney);
	}

	@Test
	void backupListPricesWhiteWoolBeforeTheWoolTag() {
		TagKey<Item> wool = ItemTags.create(ResourceLocation.parse("minecraft:wool"));
		Item redWool = BuiltInRegistries.ITEM.get(ResourceLocation.parse("minecraft:red_wool"));
		Blocks.WHITE_WOOL.asItem().addTag(wool);
		redWool.addTag(wool);
		// White wool matches its own entry at 6 before the wool tag's 10, which red wool gets; an
		// empty stack is priced 0.
		assertEquals(6, GetItemValueBackupProcedure.execute(new ItemStack(Blocks.WHITE_WOOL)));
		assertEquals(10, GetItemValueBackupProcedure.execute(new ItemStack(redWool)));
		assertEquals(0, GetItemValueBackupProcedure.execute(ItemStack.EMPTY));
	}

	@Test
	void proceduresIgnoreANullEntity() {
		assertEquals("", GetItemLabelValueProcedure.execute(null));
		assertEquals("", GetTotalAmountOfMoneyLabelValueProcedure.execute(null));
		assertFalse(EnableSellButtonProcedure.execute(null));
		game.server.executeBlocking(() -> {
			// The press procedures must not throw when given a null player on the server thread.
			PressSellButtonProcedure.execute(game.level, null);
			PressBuyButtonProcedure.execute(game.level, null);
		});
	}
}
