// Stand-in for Minecraft's ParticleRenderType (stubs/).
package net.minecraft.client.particle;

public interface ParticleRenderType {
    ParticleRenderType PARTICLE_SHEET_TRANSLUCENT = new ParticleRenderType() {};
}
