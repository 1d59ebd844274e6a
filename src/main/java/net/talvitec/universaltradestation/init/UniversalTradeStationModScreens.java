/*
 * On the client, during screen registration on the mod bus, ties the trade_station_gui menu type
 * to TradeStationGuiScreen. Opening that menu then builds the screen from the menu, the player
 * inventory and the title.
 */
package net.talvitec.universaltradestation.init;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.talvitec.universaltradestation.client.gui.TradeStationGuiScreen;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class UniversalTradeStationModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		event.register(UniversalTradeStationModMenus.TRADE_STATION_GUI.get(), TradeStationGuiScreen::new);
	}
}
