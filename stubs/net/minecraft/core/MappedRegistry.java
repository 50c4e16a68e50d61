// Stand-in for Minecraft's MappedRegistry (stubs/): a name-to-value map; a loader reads data-driven entries on demand.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public class MappedRegistry<T> implements Registry<T>, IForgeRegistry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Function<ResourceLocation, T> loader;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key, Function<ResourceLocation, T> loader) {
        this.key = key;
        this.loader = loader;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public void register(ResourceLocation location, T value) {
        if (entries.putIfAbsent(location, value) != null) {
            throw new IllegalStateException("Duplicate registration " + location + " in " + key.location());
        }
    }

    public java.util.Collection<T> values() { return entries.values(); }

    @Override
    public T get(ResourceLocation location) {
        // With a loader, an unknown name is loaded and kept, unlike Minecraft, where a name never
        // registered gives null; a null from the loader is not stored, so each later call tries it
        // again.
        return loader == null ? entries.get(location) : entries.computeIfAbsent(location, loader);
    }

    @Override
    public T getValue(ResourceLocation location) { return get(location); }

    @Override
    public ResourceLocation getKey(T value) {
        return entries.keySet().stream().filter(id -> entries.get(id) == value).findFirst().orElse(null);
    }

    @Override
    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> entry) {
        T value = get(entry.location());
        if (value == null) {
            throw new IllegalStateException("Missing key in " + key.location() + ": " + entry.location());
        }
        return new Holder.Reference<>(entry, value);
    }
}
