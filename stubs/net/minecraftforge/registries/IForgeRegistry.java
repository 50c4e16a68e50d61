// Stand-in for Forge's IForgeRegistry (stubs/).
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    V getValue(ResourceLocation location);

    ResourceLocation getKey(V value);
}
