// Stand-in for Minecraft's BuiltInRegistries (stubs/): the registries that mods fill at load.
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final MappedRegistry<Item> ITEM = new MappedRegistry<>(Registries.ITEM, null);
    public static final MappedRegistry<ParticleType<?>> PARTICLE_TYPE = new MappedRegistry<>(Registries.PARTICLE_TYPE, null);
    public static final MappedRegistry<SoundEvent> SOUND_EVENT = new MappedRegistry<>(Registries.SOUND_EVENT, null);
    public static final MappedRegistry<CreativeModeTab> CREATIVE_MODE_TAB = new MappedRegistry<>(Registries.CREATIVE_MODE_TAB, null);

    private BuiltInRegistries() {}
    /** In registration order, as the loader fires them. */
    public static final List<MappedRegistry<?>> ALL = List.of(ITEM, PARTICLE_TYPE, SOUND_EVENT, CREATIVE_MODE_TAB);

    @SuppressWarnings("unchecked")
    public static <T> MappedRegistry<T> byKey(ResourceKey<?> key) {
        // Only the four registries in ALL can be found here, unlike Minecraft's many; any other
        // key throws NoSuchElementException from orElseThrow.
        return (MappedRegistry<T>) ALL.stream().filter(r -> r.key().equals(key)).findFirst().orElseThrow();
    }
}
