/*
 * Sells the whole stack in slot 0 one server tick after the press. The player's money rises by the
 * item's value times the stack count, and slot 0 is then emptied. Unlike the buy procedures, there
 * is no 1.5 markup and the shared map variables are not used. The money is synced before the slot
 * is cleared.
 */
package net.talvitec.universaltradestation.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.talvitec.universaltradestation.UniversalTradeStationMod;
import net.talvitec.universaltradestation.network.UniversalTradeStationModVariables;

public class PressSellButtonProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		UniversalTradeStationMod.queueServerWork(1, () -> {
			// The sale also needs the player's stored actualItemValue to be non-zero.
			// UpdateItemValueLabelBisProcedure sets it to 0 when slot 0 is empty, and sets it to
			// GetItemValueProcedure's result otherwise.
			if (!((entity instanceof Player _plrSlotItem0 && _plrSlotItem0.containerMenu instanceof Supplier _splr0
					&& _splr0.get() instanceof Map _slt0
							? ((Slot) _slt0.get(0)).getItem()
							: ItemStack.EMPTY).getItem() == ItemStack.EMPTY.getItem())
					&& ((entity.getData(UniversalTradeStationModVariables.PLAYER_VARIABLES)).actualItemValue != 0)) {
				{
					UniversalTradeStationModVariables.PlayerVariables _vars = entity
							.getData(UniversalTradeStationModVariables.PLAYER_VARIABLES);
					// The credit is recomputed from GetItemValueProcedure rather than taken from
					// actualItemValue. For example, a value of 4 with 16 items adds 64.
					_vars.totalAmountOfMoney = (entity.getData(UniversalTradeStationModVariables.PLAYER_VARIABLES))
							.totalAmountOfMoney + (GetItemValueProcedure
									.execute(entity instanceof Player _plrSlotItem1
											&& _plrSlotItem1.containerMenu instanceof Supplier _splr1
											&& _splr1.get() instanceof Map _slt1
													? ((Slot) _slt1.get(0)).getItem()
													: ItemStack.EMPTY)
							* new Object() {
								// Returns the count of the stack in slot sltid, or 0 when the
								// entity is not a player or the menu does not expose a slot map.
								// Here it reads slot 0.
								public int getAmount(int sltid) {
									if (entity instanceof Player _plr) {
										AbstractContainerMenu _menu = _plr.containerMenu;
										if (_menu instanceof Supplier _current) {
											Object _slots = _current.get();
											if (_slots instanceof Map _slotMap) {
												ItemStack stack = ((Slot) _slotMap.get(sltid)).getItem();
												if (stack != null)
													return stack.getCount();
											}
										}
									}
									return 0;
								}
							}.getAmount(0));
					_vars.syncPlayerVariables(entity);
				}
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof Supplier _current) {
						Object _slots = _current.get();
						if (_slots instanceof Map _slotMap) {
							((Slot) _slotMap.get(0)).set(ItemStack.EMPTY);
							// This sends the emptied slot 0 to the player's client.
							_player.containerMenu.broadcastChanges();
						}
					}
				}
			}
		});
	}
}
