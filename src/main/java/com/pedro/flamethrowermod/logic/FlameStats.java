/*
 * Pure tick arithmetic for a firing cycle: an ignition window, then periodic hits and fire
 * placement, a fire radius that widens over time, and heat stacks that raise damage while hits
 * stay close together. No state is kept; callers pass the tick count or stack data.
 */
package com.pedro.flamethrowermod.logic;

public final class FlameStats {
    private FlameStats() {}

    public static final int IGNITION_TICKS = 4;
    public static final int HIT_INTERVAL_TICKS = 5;
    public static final float FIRE_DAMAGE = 2.5F;
    public static final float LAVA_DAMAGE = 4.0F;
    public static final float HEAT_PER_STACK = 0.10F;
    public static final int MAX_HEAT_STACKS = 11;
    public static final int HEAT_RESET_TICKS = 15;
    public static final int BURN_SECONDS = 3;
    public static final double MIN_FIRE_DISTANCE = 2.5D;
    public static final int FIRE_PLACE_INTERVAL_TICKS = 4;
    public static final int FIRE_SPREAD_TICKS_PER_RADIUS = 20;
    public static final int FIRE_MAX_RADIUS = 2;
    public static final int FIRE_MIN_LIFETIME_TICKS = 40;
    public static final int FIRE_MAX_LIFETIME_TICKS = 70;

    public static boolean isIgniting(int useTicks) {
        return useTicks < IGNITION_TICKS;
    }

    public static boolean shouldHit(int useTicks) {
        // Hits fall on ticks 4, 9, 14 and so on, counting from the end of ignition, while ticks 5
        // to 8 do not hit.
        return !isIgniting(useTicks) && (useTicks - IGNITION_TICKS) % HIT_INTERVAL_TICKS == 0;
    }

    public static int fireRadiusAfter(int useTicks) {
        // Example: tick 24 gives radius 1, tick 44 or later gives the cap of 2, and ticks under 4
        // clamp to 0.
        return Math.min(FIRE_MAX_RADIUS, Math.max(0, useTicks - IGNITION_TICKS) / FIRE_SPREAD_TICKS_PER_RADIUS);
    }

    public static boolean shouldPlaceFire(int useTicks) {
        return !isIgniting(useTicks) && (useTicks - IGNITION_TICKS) % FIRE_PLACE_INTERVAL_TICKS == 0;
    }

    public static int nextHeatStacks(int currentStacks, long lastHitTime, long nowTime) {
        boolean contiguous = currentStacks > 0 && nowTime - lastHitTime <= HEAT_RESET_TICKS;
        return contiguous ? Math.min(MAX_HEAT_STACKS, currentStacks + 1) : 1;
    }

    public static float heatMultiplier(int stacks) {
        // At 11 stacks this gives 1 + 10 × 0.10 = 2.0; a count of 0 acts as 1.
        return 1.0F + (Math.max(1, stacks) - 1) * HEAT_PER_STACK;
    }
}
