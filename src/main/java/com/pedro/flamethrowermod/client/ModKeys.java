package com.pedro.flamethrowermod.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.pedro.flamethrowermod.item.FlamethrowerItem;
import com.pedro.flamethrowermod.logic.FuelTank;
import com.pedro.flamethrowermod.network.ModNetwork;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side key bindings. Reload is a press, so it is consumed here and relayed to the server.
 */
@Mod.EventBusSubscriber(modid = "flamethrowermod", value = Dist.CLIENT)
public final class ModKeys {
    /** Reload the held flamethrower. Pressed client-side, applied server-side. */
    public static final KeyMapping RELOAD = new KeyMapping(
            "key.flamethrowermod.reload",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_R,
            "key.categories.flamethrowermod");

    private ModKeys() {
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Handled once per tick, at the end phase.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        // Presses are drained even with no player, so presses queued while no player exists are
        // thrown away rather than acted on later.
        LocalPlayer player = Minecraft.getInstance().player;
        // Drain every pending press so one tap never replays later.
        while (RELOAD.consumeClick()) {
            // Reload the flamethrower held in either hand.
            if (player != null && ClientFlameState.heldHand(player) != null) {
                ItemStack held = player.getItemInHand(ClientFlameState.heldHand(player));
                // Nothing to do while already reloading or with a full tank.
                boolean busy = FlamethrowerItem.isReloading(held) || FuelTank.isFull(held.getDamageValue());
                // Presses are ignored client-side while a reload is running or the tank is full,
                // so no request is sent in those cases.
                if (!busy) {
                    // Without spare fuel (outside creative), play the empty click as local feedback.
                    if (!player.getAbilities().instabuild && FlamethrowerItem.countFuel(player) == 0) {
                        FlamethrowerClientExtensions.playEmptyClick(player);
                    }
                    // Still sent after the empty click. The click is only local feedback.
                    ModNetwork.sendReloadRequest();
                }
            }
        }
    }

    /**
     * Key mappings are registered on the mod bus, while the tick handler above listens on the
     * Forge bus. That split is why this is a separate subscriber.
     */
    @Mod.EventBusSubscriber(modid = "flamethrowermod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static final class Registration {
        private Registration() {
        }

        @SubscribeEvent
        public static void onRegisterKeys(RegisterKeyMappingsEvent event) {
            event.register(RELOAD);
        }
    }
}
