/*
 * Formats the player's stored totalAmountOfMoney for the screen label with at most two decimals
 * and no grouping, so 7.5 shows as 7.5 and 3.0 as 3. A null entity gives an empty string.
 */
package net.talvitec.universaltradestation.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.talvitec.universaltradestation.network.UniversalTradeStationModVariables;

public class GetTotalAmountOfMoneyLabelValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null) {
			return "";
		}
		return (new DecimalFormat("##.##")
				.format(((entity.getData(UniversalTradeStationModVariables.PLAYER_VARIABLES)).totalAmountOfMoney)));
	}
}
