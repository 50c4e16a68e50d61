/*
 * Registers eight sound events for igniting, the firing loop, stopping, running empty, equipping
 * and the three reload stages, all through one helper.
 */
package com.pedro.flamethrowermod.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    /**
     * Must stay above the fields that follow, since their initializers call register, which uses
     * it.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "flamethrowermod");

    public static final RegistryObject<SoundEvent> IGNITE = register("flamethrower.ignite");
    public static final RegistryObject<SoundEvent> LOOP = register("flamethrower.loop");
    public static final RegistryObject<SoundEvent> STOP = register("flamethrower.stop");
    public static final RegistryObject<SoundEvent> EMPTY = register("flamethrower.empty");
    public static final RegistryObject<SoundEvent> EQUIP = register("flamethrower.equip");
    public static final RegistryObject<SoundEvent> RELOAD_OUT = register("flamethrower.reload_out");
    public static final RegistryObject<SoundEvent> RELOAD_IN = register("flamethrower.reload_in");
    public static final RegistryObject<SoundEvent> RELOAD_LATCH = register("flamethrower.reload_latch");

    private static RegistryObject<SoundEvent> register(String name) {
        // The same name serves as registry id and sound location, so flamethrower.ignite becomes
        // flamethrowermod:flamethrower.ignite; variable range means the hearing distance grows
        // with the volume played.
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(
                ResourceLocation.fromNamespaceAndPath("flamethrowermod", name)));
    }
}
