// Stand-in for Minecraft's Registry (stubs/).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    T get(ResourceLocation location);

    Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key);
}
