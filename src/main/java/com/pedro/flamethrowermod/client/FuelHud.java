package com.pedro.flamethrowermod.client;

import com.pedro.flamethrowermod.item.FlamethrowerItem;
import com.pedro.flamethrowermod.logic.FuelTank;
import com.pedro.flamethrowermod.registry.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * A compact fuel readout to the right of the hotbar while a flamethrower is held: the fuel item with
 * the spare fuel count, the tank percentage, and a fuel bar.
 *
 * <p>States:
 * <ul>
 *   <li><b>creative</b>: the count shows an infinity sign and fuel is never low.</li>
 *   <li><b>low</b> (&le;25%, non-creative): the bar turns red and the percentage blinks; a reload
 *       hint appears when spare fuel exists.</li>
 *   <li><b>reloading</b>: the bar shows reload progress, with a label above the panel.</li>
 *   <li>plain readout otherwise.</li>
 * </ul>
 */
@Mod.EventBusSubscriber(modid = "flamethrowermod", value = Dist.CLIENT)
public final class FuelHud {
    /**
     * Panel size in GUI pixels.
     */
    private static final int WIDTH = 74;
    private static final int HEIGHT = 20;
    /**
     * Width of the offhand slot, including its gap from the hotbar.
     */
    private static final int OFFHAND_SLOT_WIDTH = 29;
    private static final float LOW_FUEL = 0.25F;

    /**
     * Colours are ARGB. The panel's 0x90 alpha keeps it translucent.
     */
    private static final int PANEL         = 0x90000000;
    private static final int BAR_BACK      = 0xFF2A1E18;
    private static final int FUEL_TOP      = 0xFFFFC04A;
    private static final int FUEL_BOTTOM   = 0xFFE0601A;
    private static final int LOW_TOP       = 0xFFFF6A50;
    private static final int LOW_BOTTOM    = 0xFFB01E10;
    private static final int RELOAD_TOP    = 0xFFE8F4FF;
    private static final int RELOAD_BOTTOM = 0xFF8FB8E0;
    private static final int TEXT          = 0xFFFFFFFF;
    private static final int TEXT_LOW      = 0xFFFF5040;
    private static final int TEXT_HINT     = 0xFFFFD27A;

    private FuelHud() {
    }

    @SubscribeEvent
    public static void onRenderGui(CustomizeGuiOverlayEvent.Chat event) {
        GuiGraphics gfx = event.getGuiGraphics();
        render(gfx, Minecraft.getInstance().getTimer().getGameTimeDeltaPartialTick(true), gfx.guiWidth(), gfx.guiHeight());
    }

    private static void render(GuiGraphics gfx, float pt, int screenWidth, int screenHeight) {
        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;
        if (player == null || mc.options.hideGui || player.isSpectator()) {
            return;
        }
        // Only shown while a flamethrower is held.
        InteractionHand hand = ClientFlameState.heldHand(player);
        if (hand == null) {
            return;
        }
        ItemStack stack = player.getItemInHand(hand);
        boolean creative = player.getAbilities().instabuild;
        // Tank fill as a fraction of FuelTank.CAPACITY. It drives both the percentage and the bar.
        float fuel = FuelTank.fuel(stack.getDamageValue()) / (float) FuelTank.CAPACITY;
        int charges = FlamethrowerItem.countFuel(player);
        // Negative when not reloading. Otherwise it is used as the bar's fill fraction.
        float reloading = ClientFlameState.reloadProgress(player, pt);
        boolean low = fuel <= LOW_FUEL && !creative;
        // Toggles every 5 ticks: on for 0–4 and off for 5–9, a 10-tick blink.
        boolean flash = (player.tickCount / 5) % 2 == 0;

        // The hotbar is 182 pixels wide and centred, so half of 182, which is 91, reaches its
        // right edge. A 6-pixel gap follows.
        int left = screenWidth / 2 + 91 + 6;
        // A left-handed player's offhand slot sits right of the hotbar; move past it when it is filled.
        if (player.getMainArm() == HumanoidArm.LEFT && !player.getOffhandItem().isEmpty()) {
            left += OFFHAND_SLOT_WIDTH;
        }
        int top = screenHeight - 22;

        Font font = mc.font;
        gfx.fill(left, top, left + WIDTH, top + HEIGHT, PANEL);

        gfx.renderItem(new ItemStack(ModItems.FLAMETHROWER_FUEL.get()), left + 1, top + 2);

        // Spare fuel count beside the icon, or an infinity sign in creative.
        String reading = creative ? "\u221E" : "x" + charges;
        // The count turns red at zero spare fuel, except in creative.
        gfx.drawString(font, reading, left + 18, top + 2, charges == 0 && !creative ? TEXT_LOW : TEXT, true);

        // Tank percentage, right-aligned; blinks when low.
        String label = Math.round(fuel * 100.0F) + "%";
        gfx.drawString(font, label, left + WIDTH - 2 - font.width(label), top + 2, low && flash ? TEXT_LOW : TEXT, true);

        // The bar along the bottom of the panel, with a black outline.
        int bx1 = left + 18;
        int bx2 = left + WIDTH - 3;
        int by1 = top + 13;
        int by2 = top + HEIGHT - 3;
        gfx.fill(bx1 - 1, by1 - 1, bx2 + 1, by2 + 1, 0xFF000000);
        gfx.fill(bx1, by1, bx2, by2, BAR_BACK);
        float shown = reloading >= 0.0F ? reloading : fuel;
        // For example, half a tank gives round(53 × 0.5), which is 27 pixels filled.
        int filled = bx1 + Math.round((bx2 - bx1) * shown);
        // Skipped when the rounded fill is zero, so an empty tank shows only the background.
        if (filled > bx1) {
            // Reload colours take precedence over the low-fuel colours.
            int barTop = reloading >= 0.0F ? RELOAD_TOP : low ? LOW_TOP : FUEL_TOP;
            int barBottom = reloading >= 0.0F ? RELOAD_BOTTOM : low ? LOW_BOTTOM : FUEL_BOTTOM;
            gfx.fillGradient(bx1, by1, filled, by2, barTop, barBottom);
        }

        // Above the panel's right edge: a reloading label, or the reload key once fuel is low and spare fuel exists.
        Component hint = null;
        if (reloading >= 0.0F) {
            hint = Component.translatable("hud.flamethrowermod.reloading");
        } else if (low && charges > 0) {
            hint = Component.translatable("hud.flamethrowermod.reload_hint", ModKeys.RELOAD.getTranslatedKeyMessage());
        }
        if (hint != null) {
            // Right-aligned to the panel's edge, 10 pixels above it.
            gfx.drawString(font, hint, left + WIDTH - font.width(hint), top - 10, TEXT_HINT, true);
        }
    }
}
