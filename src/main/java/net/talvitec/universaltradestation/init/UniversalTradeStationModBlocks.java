/*
 * Registers the mod's single block, trade_station, in the universal_trade_station namespace;
 * TRADE_STATION resolves to the TradeStationBlock instance once registration has run.
 */
package net.talvitec.universaltradestation.init;

import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.talvitec.universaltradestation.block.TradeStationBlock;

public class UniversalTradeStationModBlocks {
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("universal_trade_station");
	public static final DeferredBlock<Block> TRADE_STATION = REGISTRY.register("trade_station", TradeStationBlock::new);
}
