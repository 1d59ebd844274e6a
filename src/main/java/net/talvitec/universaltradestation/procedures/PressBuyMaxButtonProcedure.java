/*
 * Buys several units at once into slot 2, priced per unit like the single-buy button at ceil(1.5 ×
 * item value). It zeroes and syncs the shared maxNumberOfElements and itemValue, then does the
 * work one server tick later through queueServerWork. At that point it reads slots 0 and 2 through
 * the open menu's Supplier-of-Map. The unit count is stored in the shared maxNumberOfElements and
 * synced. The player is then charged count × price, and slot 2 is replaced with a copy of slot 0
 * whose count is the old slot 2 count plus the bought count.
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

/**
 * Buys as many units of slot 0's item into slot 2 as both the player's money and slot 2's room up
 * to the item's stack limit allow.
 */
public class PressBuyMaxButtonProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Both shared fields are zeroed and synced before the deferred work, so a press whose
		// checks fail leaves both at 0.
		UniversalTradeStationModVariables.MapVariables.get(world).maxNumberOfElements = 0;
		UniversalTradeStationModVariables.MapVariables.get(world).syncData(world);
		UniversalTradeStationModVariables.MapVariables.get(world).itemValue = 0;
		UniversalTradeStationModVariables.MapVariables.get(world).syncData(world);
		// The slots and money are read one tick after the press, inside this lambda.
		UniversalTradeStationMod.queueServerWork(1, () -> {
			// Slot 0 must hold an item, and slot 2 must be empty or hold the same item, with the
			// same data. There is no separate check on how full slot 2 is.
			if (((entity instanceof Player _plrSlotItem0 && _plrSlotItem0.containerMenu instanceof Supplier _splr0
					&& _splr0.get() instanceof Map _slt0
							? ((Slot) _slt0.get(0)).getItem()
							: ItemStack.EMPTY).getItem() != ItemStack.EMPTY.getItem())
					&& (((entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof Supplier _splr1
							&& _splr1.get() instanceof Map _slt1
									? ((Slot) _slt1.get(2)).getItem()
									: ItemStack.EMPTY).getItem() == ItemStack.EMPTY.getItem())
					|| ItemStack.isSameItemSameComponents(entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof Supplier _splr2
							&& _splr2.get() instanceof Map _slt2
									? ((Slot) _slt2.get(2)).getItem()
									: ItemStack.EMPTY, entity instanceof Player _plrSlotItem3
											&& _plrSlotItem3.containerMenu instanceof Supplier _splr3
											&& _splr3.get() instanceof Map _slt3
													? ((Slot) _slt3.get(0)).getItem()
													: ItemStack.EMPTY))) {
				// For example, an item value of 20 gives a unit price of ceil(30.0) = 30, which is
				// stored and synced before the money check.
				UniversalTradeStationModVariables.MapVariables.get(world).itemValue = Math
						.ceil(GetItemValueProcedure
								.execute(entity instanceof Player _plrSlotItem4
										&& _plrSlotItem4.containerMenu instanceof Supplier _splr4
										&& _splr4.get() instanceof Map _slt4
												? ((Slot) _slt4.get(0)).getItem()
												: ItemStack.EMPTY)
						* 1.5);
				UniversalTradeStationModVariables.MapVariables.get(world).syncData(world);
				// Requiring a positive price keeps the division below from dividing by zero.
				// Requiring money of at least one price makes floor(money / price) at least 1, so
				// only slot 2's room can bring the count down to 0.
				if (UniversalTradeStationModVariables.MapVariables.get(world).itemValue > 0
						&& (entity.getData(UniversalTradeStationModVariables.PLAYER_VARIABLES)).totalAmountOfMoney >= UniversalTradeStationModVariables.MapVariables
								.get(world).itemValue) {
					// Example: the stack limit is 64, slot 2 holds 60, money is 100, price is 30.
					// min(64 - 60, floor(100 / 30)) = min(4, 3) = 3 units. With slot 2 full this is
					// 0, and nothing is charged or added.
					UniversalTradeStationModVariables.MapVariables.get(world).maxNumberOfElements = Math
							.min((entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof Supplier _splr6
									&& _splr6.get() instanceof Map _slt6
											? ((Slot) _slt6.get(0)).getItem()
											: ItemStack.EMPTY).getMaxStackSize() - new Object() {
								// Returns the count of the stack in slot sltid, or 0 when the
								// entity is not a player or the menu does not expose a slot map.
								// Here it gives slot 2's current count.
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
							}.getAmount(2),
									Math.floor((entity.getData(UniversalTradeStationModVariables.PLAYER_VARIABLES)).totalAmountOfMoney
											/ UniversalTradeStationModVariables.MapVariables.get(world).itemValue));
					// The unit count is synced before the charge, so the shared value matches what
					// is actually charged.
					UniversalTradeStationModVariables.MapVariables.get(world).syncData(world);
					{
						UniversalTradeStationModVariables.PlayerVariables _vars = entity
								.getData(UniversalTradeStationModVariables.PLAYER_VARIABLES);
						// The charge is count × price. With the example above, that is 3 × 30 =
						// 90, which takes 100 money down to 10.
						_vars.totalAmountOfMoney = (entity.getData(UniversalTradeStationModVariables.PLAYER_VARIABLES))
								.totalAmountOfMoney
								- (UniversalTradeStationModVariables.MapVariables.get(world).maxNumberOfElements
										* UniversalTradeStationModVariables.MapVariables.get(world).itemValue);
						_vars.syncPlayerVariables(entity);
					}
					if (entity instanceof Player _player) {
						AbstractContainerMenu _menu = _player.containerMenu;
						if (_menu instanceof Supplier _current) {
							Object _slots = _current.get();
							if (_slots instanceof Map _slotMap) {
								ItemStack itemstack = (entity instanceof Player _plrSlotItem5
										&& _plrSlotItem5.containerMenu instanceof Supplier _splr5
										&& _splr5.get() instanceof Map _slt5
												? ((Slot) _slt5.get(0)).getItem()
												: ItemStack.EMPTY).copy();
								// The cast turns the whole-valued double sum back into a stack
								// count. In the example it is 3 + 60 = 63.
								itemstack.setCount((int) (UniversalTradeStationModVariables.MapVariables.get(world).maxNumberOfElements
										+ new Object() {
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
										}.getAmount(2)));
								((Slot) _slotMap.get(2)).set(itemstack);
								// This sends the new slot 2 stack to the player's client.
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
			}
		});
	}
}
