/*
 * Registers six particle types for the jet, embers, splash, smoke and soot under the
 * flamethrowermod namespace; each is a plain type with no extra data.
 */
package com.pedro.flamethrowermod.registry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {
    /**
     * Declared before the entries because static fields initialize top to bottom and each entry
     * registers through it.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "flamethrowermod");

    public static final RegistryObject<SimpleParticleType> JET_CORE =
            PARTICLE_TYPES.register("jet_core", () -> new SimpleParticleType(false) {});

    public static final RegistryObject<SimpleParticleType> JET_FLAME =
            PARTICLE_TYPES.register("jet_flame", () -> new SimpleParticleType(false) {});

    public static final RegistryObject<SimpleParticleType> EMBER =
            PARTICLE_TYPES.register("ember", () -> new SimpleParticleType(false) {});

    public static final RegistryObject<SimpleParticleType> JET_SPLASH =
            PARTICLE_TYPES.register("jet_splash", () -> new SimpleParticleType(false) {});

    public static final RegistryObject<SimpleParticleType> JET_SMOKE =
            PARTICLE_TYPES.register("jet_smoke", () -> new SimpleParticleType(false) {});

    public static final RegistryObject<SimpleParticleType> JET_SOOT =
            PARTICLE_TYPES.register("jet_soot", () -> new SimpleParticleType(false) {});
}
