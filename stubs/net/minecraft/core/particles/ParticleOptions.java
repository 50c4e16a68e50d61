// Stand-in for Minecraft's ParticleOptions (stubs/): only what the mod calls.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
