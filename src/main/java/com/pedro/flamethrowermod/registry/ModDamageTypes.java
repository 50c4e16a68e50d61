/*
 * Names the mod's two damage types by registry key and turns a key into a DamageSource through the
 * level's damage type registry. The types come from data, so source throws when the registry or
 * the key is missing, as registryOrThrow and getHolderOrThrow do.
 */
package com.pedro.flamethrowermod.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.Level;

/** Damage types of the jet, defined by the data pack under data/flamethrowermod/damage_type/. */
public final class ModDamageTypes {
    private ModDamageTypes() {}

    public static final ResourceKey<DamageType> FLAMETHROWER_FIRE = key("flamethrower_fire");
    public static final ResourceKey<DamageType> FLAMETHROWER_LAVA = key("flamethrower_lava");

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath("flamethrowermod", name));
    }

    public static DamageSource source(Level level, ResourceKey<DamageType> key) {
        return new DamageSource(level.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(key));
    }
}
