package net.talvitec.universaltradestation.init;

import net.minecraft.world.item.BlockItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class UniversalTradeStationModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("universal_trade_station");
	/**
	 * The Trade Station's block item, which Block.asItem() gives once it is registered.
	 */
	public static final DeferredItem<BlockItem> TRADE_STATION = REGISTRY.registerSimpleBlockItem("trade_station", UniversalTradeStationModBlocks.TRADE_STATION);
}
