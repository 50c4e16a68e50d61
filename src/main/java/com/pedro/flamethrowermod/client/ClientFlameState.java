/*
 * Keeps a per-player record of flamethrower holding, firing and reloading on the client, advanced
 * once per unpaused client tick in its END phase. onClientTick walks every player in the level,
 * and update compares the freshly read hand and use state with the stored flags to stamp the tick
 * each transition began, play one-shot sounds at fixed offsets, and pass the jet or afterglow
 * particles to FlameEffects. The public query methods turn those stamps plus a partial tick into
 * interpolated times and 0–1 progress values. The map and counter are static and shared by every
 * caller.
 */
package com.pedro.flamethrowermod.client;

import com.pedro.flamethrowermod.item.FlamethrowerItem;
import com.pedro.flamethrowermod.logic.FuelTank;
import com.pedro.flamethrowermod.registry.ModSounds;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Tracks each player's flamethrower state on the client, so effects and sounds can follow
 * equipping, firing, stopping and reloading.
 *
 * Keyed by {@code Player#getUUID}.
 */
@Mod.EventBusSubscriber(modid = "flamethrowermod", value = Dist.CLIENT)
public final class ClientFlameState {

    /** Equip wind-up duration. */
    public static final int EQUIP_TICKS = 8;

    /** Afterglow length after firing stops. */
    public static final int AFTERGLOW_TICKS = 24;

    /**
     * Sentinel start time far enough in the past that its difference from the counter exceeds
     * every window used here: a tracked player who never equipped gets equipProgress 1, and one
     * who never fired gets stopTime -1.
     */
    private static final long NEVER = -100000L;

    private static final class State {
        boolean holding;
        boolean firing;
        boolean reloading;
        long equipStart = NEVER;
        long fireStart = NEVER;
        long fireStop = NEVER;
        long reloadStart = NEVER;
        /**
         * Counter value of the last tick this player appeared in level.players(); the periodic
         * eviction reads it.
         */
        long lastSeen;
    }

    private ClientFlameState() {}

    private static final Map<UUID, State> STATES = new HashMap<>();
    /**
     * Advanced only on unpaused END phases, and every stamp in State is measured in this unit, so
     * pausing freezes all timers.
     */
    private static long ticks;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        Minecraft mc = Minecraft.getInstance();
        ClientLevel level = mc.level;
        // Only the END phase counts. When no level is loaded the map is emptied, so no state
        // outlives leaving the level.
        if (event.phase != TickEvent.Phase.END || level == null) {
            if (level == null) {
                STATES.clear();
            }
            return;
        }
        if (mc.isPaused()) {
            return;
        }
        ticks++;
        for (Player player : level.players()) {
            // A new State starts with all stamps at NEVER and all flags false, so a player already
            // firing when first seen still produces a rising edge.
            State s = STATES.computeIfAbsent(player.getUUID(), k -> new State());
            s.lastSeen = ticks;
            update(level, player, s);
        }
        // Players leave and enter view; forget the ones we have not seen for a while.
        if (ticks % 200 == 0) {
            // Every 200 ticks this drops players unseen for more than 100 ticks. At tick 400, a
            // state last seen at 299 is removed (101 > 100), while one seen at 300 stays.
            STATES.values().removeIf(s -> ticks - s.lastSeen > 100);
        }
    }

    private static void update(ClientLevel level, Player player, State s) {
        InteractionHand hand = heldHand(player);
        boolean holding = hand != null;
        // Reloading is read only from the hand heldHand picked, so a flamethrower in the other
        // hand is ignored.
        boolean reloading = holding && FlamethrowerItem.isReloading(player.getItemInHand(hand));
        ItemStack using = player.isUsingItem() ? player.getUseItem() : ItemStack.EMPTY;
        // Firing needs the item being used to be a flamethrower, and a reload suppresses it even
        // while use continues.
        boolean firing = using.getItem() instanceof FlamethrowerItem && !reloading;
        boolean submerged = player.isEyeInFluid(FluidTags.WATER);

        if (holding && !s.holding) {
            s.equipStart = ticks;
        }
        // Plays once, two ticks before the wind-up ends. With EQUIP_TICKS 8 that is the tick where
        // ticks - equipStart is 6.
        if (holding && ticks - s.equipStart == EQUIP_TICKS - 2) {
            play(level, player, ModSounds.EQUIP.get(), 0.5F, 1.0F);
        }

        // Rising edge. The ignite sound and the looping sound start only if the eyes are out of
        // water at this moment.
        if (firing && !s.firing) {
            s.fireStart = ticks;
            if (!submerged) {
                play(level, player, ModSounds.IGNITE.get(), 0.9F, 0.95F + level.random.nextFloat() * 0.1F);
                // Looping jet sound that follows the player.
                Minecraft.getInstance().getSoundManager().play(new FlameLoopSound(player));
            }
        } else if (!firing && s.firing) {
            // Falling edge: fireStop feeds the afterglow window and stopTime.
            s.fireStop = ticks;
            if (!submerged) {
                play(level, player, ModSounds.STOP.get(), 0.8F, 0.95F + level.random.nextFloat() * 0.1F);
            }
        }

        if (reloading && !s.reloading) {
            s.reloadStart = ticks;
        }
        // Reload sounds are timed from the start of the reload.
        if (reloading) {
            // t is 0 on the reload's first tick, so each sound plays on exactly one tick.
            long t = ticks - s.reloadStart;
            if (t == FuelTank.RELOAD_OUT_TICK) {
                play(level, player, ModSounds.RELOAD_OUT.get(), 0.8F, 1.0F);
            } else if (t == FuelTank.RELOAD_IN_TICK) {
                play(level, player, ModSounds.RELOAD_IN.get(), 0.8F, 1.0F);
            } else if (t == FuelTank.RELOAD_LATCH_TICK) {
                play(level, player, ModSounds.RELOAD_LATCH.get(), 0.8F, 1.0F);
            }
        }

        // Must come after all the edge checks above, or no transition would ever be seen.
        s.holding = holding;
        s.firing = firing;
        s.reloading = reloading;

        // Afterglow runs while the item is still held and the eyes are out of water. A stop at
        // tick 100 gives afterglow calls for 0 through 23 on ticks 100 to 123.
        if (firing) {
            FlameEffects.jetTick(level, player, (int) (ticks - s.fireStart), submerged);
        } else if (holding && ticks - s.fireStop < AFTERGLOW_TICKS && !submerged) {
            FlameEffects.afterglow(level, player, (int) (ticks - s.fireStop));
        }
    }

    private static void play(ClientLevel level, Player player, SoundEvent sound,
            float volume, float pitch) {
        level.playLocalSound(player.getX(), player.getEyeY(), player.getZ(),
                sound, SoundSource.PLAYERS, volume, pitch, false);
    }

    /** The hand holding a flamethrower, preferring the one in use. */
    public static InteractionHand heldHand(Player player) {
        // Prefers the hand actively using a flamethrower, then the main hand, then the off hand;
        // returns null when none holds one.
        if (player.isUsingItem() && player.getUseItem().getItem() instanceof FlamethrowerItem) {
            return player.getUsedItemHand();
        }
        if (player.getMainHandItem().getItem() instanceof FlamethrowerItem) {
            return InteractionHand.MAIN_HAND;
        }
        if (player.getOffhandItem().getItem() instanceof FlamethrowerItem) {
            return InteractionHand.OFF_HAND;
        }
        return null;
    }

    public static boolean isFiring(Player player) {
        State s = STATES.get(player.getUUID());
        return s != null && s.firing;
    }

    /** Ticks spent firing continuously, or -1 when not. */
    public static float fireTime(Player player, float partialTick) {
        State s = STATES.get(player.getUUID());
        // With fireStart 50, ticks 53 and partialTick 0.5 this returns 3.5.
        return s != null && s.firing ? (ticks - s.fireStart + partialTick) : -1.0F;
    }

    /** Ticks since firing stopped, or -1 outside the afterglow. */
    public static float stopTime(Player player, float partialTick) {
        State s = STATES.get(player.getUUID());
        if (s == null || s.firing) {
            return -1.0F;
        }
        // Unlike update, this ignores holding and submersion; only the firing flag and the elapsed
        // time decide.
        float t = ticks - s.fireStop + partialTick;
        return t < AFTERGLOW_TICKS ? t : -1.0F;
    }

    public static float reloadProgress(Player player, float partialTick) {
        State s = STATES.get(player.getUUID());
        if (s == null || !s.reloading) {
            return -1.0F;
        }
        // Clamped at 1, so a reload that lasts longer than RELOAD_TICKS reads as complete.
        return Math.min(1.0F, (ticks - s.reloadStart + partialTick) / FuelTank.RELOAD_TICKS);
    }

    /** 0→1 over {@link #EQUIP_TICKS}, or 1 when the player is not tracked. */
    public static float equipProgress(Player player, float partialTick) {
        State s = STATES.get(player.getUUID());
        if (s == null) {
            return 1.0F;
        }
        // With equipStart 10, ticks 14 and partialTick 0 this gives 4 / 8 = 0.5.
        return Math.min(1.0F, (ticks - s.equipStart + partialTick) / EQUIP_TICKS);
    }
}
