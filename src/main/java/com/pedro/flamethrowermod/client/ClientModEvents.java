/*
 * Registers client-only resources during mod loading. Each of the six jet particle types gets a
 * FlameJetParticle.Provider built from its sprite set and tagged with the matching Kind. The five
 * extra FlamethrowerRenderer models are registered so they are loaded and available for lookup at
 * render time.
 */
package com.pedro.flamethrowermod.client;

import com.pedro.flamethrowermod.registry.ModParticles;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * These registration events are posted on the mod bus, unlike the tick event ClientFlameState
 * receives on the default bus. Dist.CLIENT keeps this class from loading on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = "flamethrowermod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientModEvents {

    private ClientModEvents() {}

    @SubscribeEvent
    public static void onRegisterParticleProviders(RegisterParticleProvidersEvent event) {
        // Each provider gets the sprite set supplied for its particle type. The Kind passed with
        // it is the only difference between the six registrations.
        event.registerSpriteSet(ModParticles.JET_CORE.get(),
                sprites -> new FlameJetParticle.Provider(sprites, FlameJetParticle.Kind.CORE));
        event.registerSpriteSet(ModParticles.JET_FLAME.get(),
                sprites -> new FlameJetParticle.Provider(sprites, FlameJetParticle.Kind.FLAME));
        event.registerSpriteSet(ModParticles.EMBER.get(),
                sprites -> new FlameJetParticle.Provider(sprites, FlameJetParticle.Kind.EMBER));
        event.registerSpriteSet(ModParticles.JET_SPLASH.get(),
                sprites -> new FlameJetParticle.Provider(sprites, FlameJetParticle.Kind.SPLASH));
        event.registerSpriteSet(ModParticles.JET_SMOKE.get(),
                sprites -> new FlameJetParticle.Provider(sprites, FlameJetParticle.Kind.SMOKE));
        event.registerSpriteSet(ModParticles.JET_SOOT.get(),
                sprites -> new FlameJetParticle.Provider(sprites, FlameJetParticle.Kind.SOOT));
    }

    /** Extra models used by the flamethrower renderer. */
    @SubscribeEvent
    public static void onRegisterModels(ModelEvent.RegisterAdditional event) {
        // RegisterAdditional makes these models load and bake even though nothing else references
        // them, so the renderer can fetch them by these locations.
        event.register(FlamethrowerRenderer.BODY);
        event.register(FlamethrowerRenderer.CARTRIDGE);
        event.register(FlamethrowerRenderer.PILOT);
        event.register(FlamethrowerRenderer.NEEDLE);
        event.register(FlamethrowerRenderer.HOT_NOZZLE);
    }
}
