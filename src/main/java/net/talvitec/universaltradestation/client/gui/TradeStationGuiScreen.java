/*
 * Client screen for the trade station menu that draws a fixed 176 by 166 textured panel, text
 * labels for the title, money total and item value, and four widgets. Each of the three buttons
 * sends a TradeStationGuiButtonMessage to the server with its index and the block position. It
 * also runs TradeStationGuiButtonMessage.handleButtonAction on the client with the same arguments.
 * The buttons and the AutoSell checkbox are put into the guistate map shared with
 * TradeStationGuiMenu, so code holding that map can reach them by key.
 */
package net.talvitec.universaltradestation.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;
import net.talvitec.universaltradestation.network.TradeStationGuiButtonMessage;
import net.talvitec.universaltradestation.procedures.GetItemLabelValueProcedure;
import net.talvitec.universaltradestation.procedures.GetTotalAmountOfMoneyLabelValueProcedure;
import net.talvitec.universaltradestation.world.inventory.TradeStationGuiMenu;

public class TradeStationGuiScreen extends AbstractContainerScreen<TradeStationGuiMenu> {
	/**
	 * This is the same static map object as TradeStationGuiMenu.guistate. It is shared by every
	 * screen instance, so each init overwrites the widget entries an earlier one stored.
	 */
	private final static HashMap<String, Object> guistate = TradeStationGuiMenu.guistate;
	private final Level world;
	/**
	 * Block position taken from the menu; every button message carries it unchanged.
	 */
	private final int x, y, z;
	private final Player entity;
	Checkbox AutoSell;
	Button button_sell;
	Button button_buy;
	Button button_buy_max;

	public TradeStationGuiScreen(TradeStationGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These are the panel size and also the full texture size used in renderBg; the superclass
		// centres the panel from them into leftPos and topPos.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("universal_trade_station:textures/screens/trade_station_gui.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Order matters: the background goes under the panel, super.render then draws renderBg,
		// the widgets and renderLabels, and the tooltip comes last so it sits on top.
		this.renderBackground(guiGraphics, mouseX, mouseY, partialTicks);
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The tint is reset so a colour left by earlier drawing does not tint the panel, and
		// blending is on only for this blit so transparent texture pixels show through.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The texture size and the draw size are both imageWidth by imageHeight, so the whole
		// image maps 1:1 onto the panel at leftPos, topPos.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int scanCode, int modifiers) {
		// Escape closes the container
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, scanCode, modifiers);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// These coordinates are relative to the panel's corner, unlike the widget bounds in init.
		// The money and item texts are recomputed from the player's data on every frame.
		guiGraphics.drawString(this.font, Component.translatable("gui.universal_trade_station.trade_station_gui.label_universal_trade_station"), 25, 4, -12829636, false);
		guiGraphics.drawString(this.font, GetTotalAmountOfMoneyLabelValueProcedure.execute(entity), 7, 74, -12829636, false);
		guiGraphics.drawString(this.font, GetItemLabelValueProcedure.execute(entity), 86, 50, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.universal_trade_station.trade_station_gui.label_price"), 86, 41, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.universal_trade_station.trade_station_gui.label_money"), 7, 63, -12829636, false);
	}

	@Override
	public void init() {
		// super.init sets leftPos and topPos, which the bounds below depend on. init runs again on
		// resize, rebuilding the widgets and replacing their guistate entries.
		super.init();
		button_sell = Button.builder(Component.translatable("gui.universal_trade_station.trade_station_gui.button_sell"), e -> {
			// The sell button uses index 0, buy uses 1 and buy max uses 2. The server message and
			// the local call always get the same index and position.
			PacketDistributor.sendToServer(new TradeStationGuiButtonMessage(0, x, y, z));
			TradeStationGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 26, this.topPos + 20, 29, 20).build();
		guistate.put("button:button_sell", button_sell);
		this.addRenderableWidget(button_sell);
		button_buy = Button.builder(Component.translatable("gui.universal_trade_station.trade_station_gui.button_buy"), e -> {
			PacketDistributor.sendToServer(new TradeStationGuiButtonMessage(1, x, y, z));
			TradeStationGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 73, this.topPos + 20, 27, 20).build();
		guistate.put("button:button_buy", button_buy);
		this.addRenderableWidget(button_buy);
		button_buy_max = Button.builder(Component.translatable("gui.universal_trade_station.trade_station_gui.button_buy_max"), e -> {
			PacketDistributor.sendToServer(new TradeStationGuiButtonMessage(2, x, y, z));
			TradeStationGuiButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 102, this.topPos + 20, 43, 20).build();
		guistate.put("button:button_buy_max", button_buy_max);
		this.addRenderableWidget(button_buy_max);
		// The checkbox has no change callback, so its state is only read through this field or its
		// guistate entry.
		AutoSell = Checkbox.builder(Component.translatable("gui.universal_trade_station.trade_station_gui.AutoSell"), this.font).pos(this.leftPos + 7, this.topPos + 41)
				.build();
		guistate.put("checkbox:AutoSell", AutoSell);
		this.addRenderableWidget(AutoSell);
	}
}
