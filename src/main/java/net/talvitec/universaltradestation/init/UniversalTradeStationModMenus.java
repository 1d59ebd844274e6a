/*
 * Registers the trade_station_gui menu type. IMenuTypeExtension.create builds it from a factory
 * that also receives the extra buffer sent when the menu is opened, so TradeStationGuiMenu's
 * constructor gets that data on the client.
 */
package net.talvitec.universaltradestation.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.talvitec.universaltradestation.world.inventory.TradeStationGuiMenu;

public class UniversalTradeStationModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "universal_trade_station");
	public static final DeferredHolder<MenuType<?>, MenuType<TradeStationGuiMenu>> TRADE_STATION_GUI = REGISTRY.register("trade_station_gui",
			() -> IMenuTypeExtension.create(TradeStationGuiMenu::new));
}
