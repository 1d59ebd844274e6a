package net.talvitec.universaltradestation.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.talvitec.universaltradestation.network.UniversalTradeStationModVariables;

public class GetItemLabelValueProcedure {
	/**
	 * Shows the stored value and the buy price that Buy charges, 50% higher, rounded up. For
	 * example, 10 gives "10/15".
	 */
	public static String execute(Entity entity) {
		if (entity == null) {
			return "";
		}
		// The "##.##" format shows at most two decimals and drops trailing zeros; 0.5 still
		// renders as "0.5".
		return (new DecimalFormat("##.##")
				.format((entity.getData(UniversalTradeStationModVariables.PLAYER_VARIABLES)).actualItemValue) + "/" + new DecimalFormat("##.##")
						.format(Math.ceil((entity.getData(UniversalTradeStationModVariables.PLAYER_VARIABLES)).actualItemValue * 1.5)));
	}
}
