package com.pedro.flamethrowermod.item;

import net.minecraft.world.item.Item;

/** A bottle of fuel; reloading the flamethrower uses them up. */
public class FlamethrowerFuelItem extends Item {
    /**
     * Has no behaviour of its own. Reloading counts and consumes these.
     */
    public FlamethrowerFuelItem(Properties properties) {
        super(properties);
    }
}
