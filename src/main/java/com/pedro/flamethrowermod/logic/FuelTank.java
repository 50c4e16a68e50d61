/*
 * Converts between the item's damage value and fuel: use adds one point of damage per consumed
 * unit, and reloading spends fuel items that each remove up to 50 points, never going below zero.
 */
package com.pedro.flamethrowermod.logic;

/** Rules for the internal fuel tank. Minecraft's damage value is used as empty fuel points. */
public final class FuelTank {
    private FuelTank() {
    }

    public static final int CAPACITY = 50;
    public static final int TICKS_PER_UNIT = 5;
    public static final int UNITS_PER_FUEL = 50;
    public static final int RELOAD_TICKS = 30;
    public static final int RELOAD_OUT_TICK = 5;
    public static final int RELOAD_IN_TICK = 19;
    public static final int RELOAD_LATCH_TICK = 26;

    public static int fuel(int damage) {
        return CAPACITY - damage;
    }

    public static boolean isEmpty(int damage) {
        return damage >= CAPACITY;
    }

    public static boolean isFull(int damage) {
        return damage <= 0;
    }

    public static boolean shouldConsume(int useTicks) {
        return useTicks % TICKS_PER_UNIT == 0;
    }

    public static int damageAfterUse(int damage) {
        return Math.min(CAPACITY, damage + 1);
    }

    public static int fuelsForReload(int damage, int available) {
        // Rounds up, so damage 30 or 50 both need one fuel item; the result is capped by the items
        // on hand, and a negative count gives 0.
        int needed = (Math.max(0, damage) + UNITS_PER_FUEL - 1) / UNITS_PER_FUEL;
        return Math.min(needed, Math.max(0, available));
    }

    public static int damageAfterReload(int damage, int fuelItems) {
        return Math.max(0, damage - fuelItems * UNITS_PER_FUEL);
    }
}
