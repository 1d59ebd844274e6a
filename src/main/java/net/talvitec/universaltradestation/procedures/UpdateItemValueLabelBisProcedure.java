/*
 * Stores the value of slot 0's item in the player's actualItemValue one server tick after being
 * called, or stores 0 when slot 0 is empty. guistate maps GUI widget keys to components. When it
 * holds the AutoSell checkbox and that checkbox is selected, the sell procedure is triggered after
 * the value is synced.
 */
package net.talvitec.universaltradestation.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.talvitec.universaltradestation.UniversalTradeStationMod;
import net.talvitec.universaltradestation.network.UniversalTradeStationModVariables;

public class UpdateItemValueLabelBisProcedure {
	public static void execute(LevelAccessor world, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		UniversalTradeStationMod.queueServerWork(1, () -> {
			if (((entity instanceof Player _plrSlotItem0 && _plrSlotItem0.containerMenu instanceof Supplier _splr0
					&& _splr0.get() instanceof Map _slt0
							? ((Slot) _slt0.get(0)).getItem()
							: ItemStack.EMPTY).getItem() != ItemStack.EMPTY.getItem())) {
				{
					UniversalTradeStationModVariables.PlayerVariables _vars = entity
							.getData(UniversalTradeStationModVariables.PLAYER_VARIABLES);
					// The stored value is the per-unit value from GetItemValueProcedure, with no
					// 1.5 markup.
					_vars.actualItemValue = GetItemValueProcedure
							.execute(entity instanceof Player _plrSlotItem1
									&& _plrSlotItem1.containerMenu instanceof Supplier _splr1
									&& _splr1.get() instanceof Map _slt1
											? ((Slot) _slt1.get(0)).getItem()
											: ItemStack.EMPTY);
					_vars.syncPlayerVariables(entity);
				}
				// The containsKey check skips auto-selling when the map has no AutoSell entry. The
				// cast requires that entry to be a Checkbox.
				if ((guistate.containsKey("checkbox:AutoSell")
						&& ((Checkbox) guistate.get("checkbox:AutoSell")).selected())) {
					// PressSellButtonProcedure queues its own one-tick delay, so the sale runs a
					// further tick later and reads the actualItemValue set here.
					PressSellButtonProcedure.execute(world, entity);
				}
			} else {
				{
					UniversalTradeStationModVariables.PlayerVariables _vars = entity
							.getData(UniversalTradeStationModVariables.PLAYER_VARIABLES);
					_vars.actualItemValue = 0;
					_vars.syncPlayerVariables(entity);
				}
			}
		});
	}
}
