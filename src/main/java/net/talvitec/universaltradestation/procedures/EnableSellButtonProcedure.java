/*
 * Returns true only when the player's open menu supplies a slot map whose slot under key 0 holds a
 * non-air item that GetItemValueProcedure values above 0. A null entity, a non-player, or a menu
 * that is not a Supplier of a Map gives false, and the && skips the value lookup for an empty
 * slot.
 */
package net.talvitec.universaltradestation.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class EnableSellButtonProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null) {
			return false;
		}
		return (((entity instanceof Player _plr
				? (_plr.containerMenu instanceof Supplier _men && _men.get() instanceof Map _slots ? ((Slot) _slots.get(0)).getItem() : ItemStack.EMPTY)
				: ItemStack.EMPTY).getItem()) != (ItemStack.EMPTY.getItem())
						&& GetItemValueProcedure.execute(
								entity instanceof Player _plr
										? (_plr.containerMenu instanceof Supplier _mpps && _mpps.get() instanceof Map _mppmap
												? ((Slot) _mppmap.get(0)).getItem()
												: ItemStack.EMPTY)
										: ItemStack.EMPTY) > 0);
	}
}
