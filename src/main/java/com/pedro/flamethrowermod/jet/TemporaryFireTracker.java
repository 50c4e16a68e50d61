/*
 * Keeps a timetable of the fire blocks the jet placed, one per server level, and removes each
 * block once its deadline has passed. track records a position, or refreshes it, with a random
 * deadline. At the end of each server level tick the handler drops the expired entries, removing
 * the block only if it is still fire. Fire never passed to track is left alone.
 */
package com.pedro.flamethrowermod.jet;

import com.pedro.flamethrowermod.logic.FlameStats;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Fire left by the jet goes out by itself a while after the jet last touched it. */
@Mod.EventBusSubscriber(modid = "flamethrowermod")
public final class TemporaryFireTracker {
    /**
     * Weak keys let a level's timetable go once nothing else holds the level. Inner values are
     * game-time deadlines.
     */
    private static final Map<ServerLevel, Map<BlockPos, Long>> FIRES = new WeakHashMap<>();

    private TemporaryFireTracker() {}

    public static void track(ServerLevel level, BlockPos pos) {
        // nextInt excludes its bound, so the +1 lets the lifetime reach the maximum as well as the
        // minimum.
        int lifetime = FlameStats.FIRE_MIN_LIFETIME_TICKS
            + level.random.nextInt(FlameStats.FIRE_MAX_LIFETIME_TICKS - FlameStats.FIRE_MIN_LIFETIME_TICKS + 1);
        // put replaces any earlier deadline, so touching a fire again restarts its countdown.
        // immutable() stops a mutable position from changing the key later.
        FIRES.computeIfAbsent(level, k -> new HashMap<>()).put(pos.immutable(), level.getGameTime() + lifetime);
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Acts only once per tick, in the END phase, and only on server levels.
        if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel level)) {
            return;
        }
        Map<BlockPos, Long> fires = FIRES.get(level);
        if (fires == null) {
            return;
        }
        long now = level.getGameTime();
        // Expired entries are dropped even when the block was already put out or replaced; in that
        // case the block itself is not touched.
        fires.entrySet().removeIf(fire -> {
            if (fire.getValue() > now) {
                return false;
            }
            if (level.getBlockState(fire.getKey()).getBlock() instanceof BaseFireBlock) {
                level.removeBlock(fire.getKey(), false);
            }
            return true;
        });
    }
}
