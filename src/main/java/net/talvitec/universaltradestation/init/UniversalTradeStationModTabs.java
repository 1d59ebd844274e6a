/*
 * Registers one creative tab with a translated title, whose icon and only listed entry are the
 * trade station block's item. The icon and contents are lambdas, so the block is looked up when
 * the tab is built or shown, after blocks are registered, rather than when this class loads.
 */
package net.talvitec.universaltradestation.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class UniversalTradeStationModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "universal_trade_station");
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> UNIVERSAL_TRADE_STATION = REGISTRY.register("universal_trade_station",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.universal_trade_station.universal_trade_station"))
					.icon(() -> new ItemStack(UniversalTradeStationModBlocks.TRADE_STATION.get().asItem())).displayItems((parameters, tabData) -> {
						tabData.accept(UniversalTradeStationModBlocks.TRADE_STATION.get().asItem());
					}).build());
}
