/*
 * Registers the mod's three items under the flamethrowermod namespace through a deferred register.
 */
package com.pedro.flamethrowermod.registry;

import com.pedro.flamethrowermod.item.FlamethrowerFuelItem;
import com.pedro.flamethrowermod.item.FlamethrowerItem;
import com.pedro.flamethrowermod.logic.FuelTank;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * ITEMS is declared first because static fields initialize in order and the entries below call
     * it.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "flamethrowermod");

    public static final RegistryObject<Item> DISTILLATE =
            ITEMS.register("distillate", () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> FLAMETHROWER_FUEL =
            ITEMS.register("flamethrower_fuel",
                    () -> new FlamethrowerFuelItem(new Item.Properties().stacksTo(16)));

    /**
     * Durability equals the tank capacity, so damage 0 is a full tank and damage 50 an empty one,
     * matching FuelTank's rules.
     */
    public static final RegistryObject<Item> FLAMETHROWER =
            ITEMS.register("flamethrower",
                    () -> new FlamethrowerItem(new Item.Properties().durability(FuelTank.CAPACITY)));
}
