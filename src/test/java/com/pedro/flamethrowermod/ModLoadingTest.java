/*
 * Checks that starting the game loads the mod and that every entry it registers is present: three
 * items, six particle types, eight sounds under the flamethrower. prefix, the creative tab and the
 * reload key mapping.
 */
package com.pedro.flamethrowermod;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ModLoadingTest {
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("flamethrowermod", path);
    }

    @Test
    void gameLoadsTheModAndItRegistersEverything() {
        // getInstance starts the game with the mod loaded; the loops below only look entries up by
        // id.
        Minecraft mc = Minecraft.getInstance();
        for (String item : List.of("flamethrower", "flamethrower_fuel", "distillate")) {
            assertNotNull(ForgeRegistries.ITEMS.getValue(id(item)), item);
        }
        for (String particle : List.of("jet_core", "jet_flame", "ember", "jet_splash", "jet_smoke", "jet_soot")) {
            assertNotNull(ForgeRegistries.PARTICLE_TYPES.getValue(id(particle)), particle);
        }
        for (String sound : List.of("ignite", "loop", "stop", "empty", "equip", "reload_out", "reload_in", "reload_latch")) {
            // Sound ids carry the flamethrower. prefix, so "ignite" is looked up as
            // flamethrowermod:flamethrower.ignite.
            assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(id("flamethrower." + sound)), sound);
        }
        assertNotNull(BuiltInRegistries.CREATIVE_MODE_TAB.get(id("flamethrower_tab")));
        // The key mapping is matched by its translation key name among all of the options' key
        // mappings.
        assertTrue(Arrays.stream(mc.options.keyMappings).anyMatch(key -> key.getName().equals("key.flamethrowermod.reload")));
    }
}
