// Stand-in for Minecraft's Fluid (stubs/): names the type of fluid tags.
package net.minecraft.world.level.material;

public abstract class Fluid {
}
