/*
 * Builds the Trade Station menu on either side from the position in its extra data. Internal slot
 * 0 sits at menu index 0 and internal slot 2 at index 1. The 27 main inventory slots follow at 2
 * to 28, then the 9 hotbar slots at 29 to 37. A change to slot 0 reruns the value procedure with
 * the shared guistate map, and closing hands the internal items back.
 */
package net.talvitec.universaltradestation.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.talvitec.universaltradestation.init.UniversalTradeStationModMenus;
import net.talvitec.universaltradestation.procedures.UpdateItemValueLabelBisProcedure;

/**
 * Slot 0 holds the item to price, sell or copy; slot 2 receives what is bought. The procedures reach
 * them through get() by these ids.
 */
public class TradeStationGuiMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	/**
	 * Static, so every menu on one side shares a single map.
	 */
	public static final HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public final int x, y, z;
	/**
	 * Internal slot 1 gets no Slot, so nothing can be placed there through the menu.
	 */
	private final SimpleContainer internal = new SimpleContainer(3);
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public TradeStationGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(UniversalTradeStationModMenus.TRADE_STATION_GUI.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		BlockPos pos = extraData.readBlockPos();
		this.x = pos.getX();
		this.y = pos.getY();
		this.z = pos.getZ();
		customSlots.put(0, this.addSlot(new Slot(internal, 0, 7, 22) {
			@Override
			public void setChanged() {
				super.setChanged();
				// Runs after each change made through this slot, so putting in or taking out an
				// item prices slot 0 again.
				UpdateItemValueLabelBisProcedure.execute(world, entity, guistate);
			}
		}));
		customSlots.put(2, this.addSlot(new Slot(internal, 2, 152, 22)));
		// Index column + (row + 1) * 9 skips hotbar indices 0 to 8: row 0 column 0 is 9, row 2
		// column 8 is 35.
		for (int row = 0; row < 3; row++)
			for (int column = 0; column < 9; column++)
				this.addSlot(new Slot(inv, column + (row + 1) * 9, 8 + column * 18, 84 + row * 18));
		for (int column = 0; column < 9; column++)
			this.addSlot(new Slot(inv, column, 8 + column * 18, 142));
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		// Returning EMPTY makes a shift-click move nothing.
		return ItemStack.EMPTY;
	}

	/**
	 * Gives what is left in slots 0 and 2 back to the player.
	 */
	@Override
	public void removed(Player player) {
		super.removed(player);
		this.clearContainer(player, internal);
	}

	@Override
	public Map<Integer, Slot> get() {
		return customSlots;
	}
}
