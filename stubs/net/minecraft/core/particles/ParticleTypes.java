// Stand-in for Minecraft's ParticleTypes (stubs/): the vanilla types the mod spawns (only counted).
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType CLOUD = new SimpleParticleType(false);
    public static final SimpleParticleType BUBBLE = new SimpleParticleType(false);
    public static final SimpleParticleType FLAME = new SimpleParticleType(false);
    public static final SimpleParticleType SMALL_FLAME = new SimpleParticleType(false);
    public static final SimpleParticleType LARGE_SMOKE = new SimpleParticleType(false);
    public static final SimpleParticleType LAVA = new SimpleParticleType(false);

    private ParticleTypes() {}
}
