/*
 * Buys one unit of the item in the open menu's slot 0 into slot 2 and charges the player ceil(1.5
 * × the value GetItemValueProcedure gives for that item). The shared world-wide itemValue is reset
 * and synced at once, but the purchase itself runs one server tick later through queueServerWork.
 * At that point the slots are read through the player's open menu, which must be a Supplier
 * returning a Map from slot index to Slot. The price is stored in itemValue and synced before the
 * money check, and the money is deducted and synced before slot 2 is rewritten and the changes
 * broadcast.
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

public class PressBuyButtonProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Zeroing itemValue before the deferred work means that, if any check below fails, the
		// shared value stays 0 instead of keeping a price from an earlier press.
		UniversalTradeStationModVariables.MapVariables.get(world).itemValue = 0;
		UniversalTradeStationModVariables.MapVariables.get(world).syncData(world);
		// The lambda captures world and entity, so the player's menu and slots are read one tick
		// after the press, not at the moment of the press.
		UniversalTradeStationMod.queueServerWork(1, () -> {
			// Slot 0 must hold an item, and slot 2 must hold fewer than that item's stack limit.
			if (!((entity instanceof Player _plrSlotItem0 && _plrSlotItem0.containerMenu instanceof Supplier _splr0
					&& _splr0.get() instanceof Map _slt0
							? ((Slot) _slt0.get(0)).getItem()
							: ItemStack.EMPTY).getItem() == ItemStack.EMPTY.getItem())
					&& ((new Object() {
						// Returns the count of the stack in slot sltid, or 0 when the entity is
						// not a player or the menu does not expose a slot map.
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
					}.getAmount(2)) < (entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof Supplier _splr6
							&& _splr6.get() instanceof Map _slt6
									? ((Slot) _slt6.get(0)).getItem()
									: ItemStack.EMPTY).getMaxStackSize())) {
				// Slot 2 must be empty or hold the same item, with the same data, as slot 0.
				if (((entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof Supplier _splr1
						&& _splr1.get() instanceof Map _slt1
								? ((Slot) _slt1.get(2)).getItem()
								: ItemStack.EMPTY).getItem() == ItemStack.EMPTY.getItem())
						|| ItemStack.isSameItemSameComponents(entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof Supplier _splr2
								&& _splr2.get() instanceof Map _slt2
										? ((Slot) _slt2.get(0)).getItem()
										: ItemStack.EMPTY, entity instanceof Player _plrSlotItem3
												&& _plrSlotItem3.containerMenu instanceof Supplier _splr3
												&& _splr3.get() instanceof Map _slt3
														? ((Slot) _slt3.get(2)).getItem()
														: ItemStack.EMPTY)) {
					// For example, a value of 10 gives ceil(15.0) = 15, and a value of 3 gives
					// ceil(4.5) = 5. The price goes into the shared map variables, so anything
					// that later reads itemValue sees this price.
					UniversalTradeStationModVariables.MapVariables.get(world).itemValue = Math
							.ceil(GetItemValueProcedure
									.execute(entity instanceof Player _plrSlotItem4
											&& _plrSlotItem4.containerMenu instanceof Supplier _splr4
											&& _splr4.get() instanceof Map _slt4
													? ((Slot) _slt4.get(0)).getItem()
													: ItemStack.EMPTY)
							* 1.5);
					UniversalTradeStationModVariables.MapVariables.get(world).syncData(world);
					// The itemValue > 0 test blocks buying an item whose computed price is zero or
					// negative. The player also needs the full price: with a price of 15, exactly
					// 15 money passes and leaves 0.
					if (UniversalTradeStationModVariables.MapVariables.get(world).itemValue > 0
							&& (entity.getData(UniversalTradeStationModVariables.PLAYER_VARIABLES)).totalAmountOfMoney >= UniversalTradeStationModVariables.MapVariables
									.get(world).itemValue) {
						{
							// _vars is the player's attached variable object. The reduced total is
							// written back into it and then pushed out by syncPlayerVariables.
							UniversalTradeStationModVariables.PlayerVariables _vars = entity
									.getData(UniversalTradeStationModVariables.PLAYER_VARIABLES);
							_vars.totalAmountOfMoney = (entity.getData(UniversalTradeStationModVariables.PLAYER_VARIABLES))
									.totalAmountOfMoney
									- UniversalTradeStationModVariables.MapVariables.get(world).itemValue;
							_vars.syncPlayerVariables(entity);
						}
						if (entity instanceof Player _player) {
							AbstractContainerMenu _menu = _player.containerMenu;
							if (_menu instanceof Supplier _current) {
								Object _slots = _current.get();
								if (_slots instanceof Map _slotMap) {
									// The copy keeps slot 0's item and components and leaves slot
									// 0's own stack unchanged. Only its count is replaced before
									// it goes into slot 2.
									ItemStack itemstack = (entity instanceof Player _plrSlotItem5
											&& _plrSlotItem5.containerMenu instanceof Supplier _splr5
											&& _splr5.get() instanceof Map _slt5
													? ((Slot) _slt5.get(0)).getItem()
													: ItemStack.EMPTY).copy();
									// The check above keeps slot 2 below the item's stack limit,
									// so the new count is at most that limit.
									itemstack.setCount(new Object() {
										// This is the same slot-count lookup as above, read again
										// here. For example, if slot 2 holds 5, the new stack is
										// 6.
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
									}.getAmount(2) + 1);
									((Slot) _slotMap.get(2)).set(itemstack);
									// This sends the changed slot 2 contents to the player's
									// client.
									_player.containerMenu.broadcastChanges();
								}
							}
						}
					}
				}
			}
		});
	}
}
