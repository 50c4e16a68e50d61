/*
 * Entry point that the loader constructs for the mod id flamethrowermod. It attaches the item,
 * particle type, sound event and creative tab deferred registers to the mod event bus, so their
 * entries are created during registration, and then calls ModNetwork.register().
 */
package com.pedro.flamethrowermod;

import com.pedro.flamethrowermod.network.ModNetwork;
import com.pedro.flamethrowermod.registry.ModCreativeModeTabs;
import com.pedro.flamethrowermod.registry.ModItems;
import com.pedro.flamethrowermod.registry.ModParticles;
import com.pedro.flamethrowermod.registry.ModSounds;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("flamethrowermod")
public class FlamethrowerMod {
    public FlamethrowerMod(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        ModItems.ITEMS.register(modEventBus);
        ModParticles.PARTICLE_TYPES.register(modEventBus);
        ModSounds.SOUND_EVENTS.register(modEventBus);
        ModCreativeModeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        ModNetwork.register();
    }
}
