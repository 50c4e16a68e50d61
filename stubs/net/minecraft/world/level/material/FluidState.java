// Stand-in for Minecraft's FluidState (stubs/): water or none.
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;

public record FluidState(boolean water) {
    public boolean isEmpty() { return !water; }
    public boolean is(TagKey<Fluid> tag) { return water && tag.equals(FluidTags.WATER); }
}
