// Stand-in for Minecraft's Particle (stubs/): ages, falls, slows, and stops at solid blocks if it has physics.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

public abstract class Particle {
    protected final ClientLevel level;
    protected final RandomSource random = RandomSource.create();
    protected double xo, yo, zo;
    protected double x, y, z;
    protected double xd, yd, zd;
    protected boolean hasPhysics = true;
    protected int age;
    protected int lifetime;
    protected float gravity;
    protected float friction = 0.98F;
    protected float rCol = 1.0F, gCol = 1.0F, bCol = 1.0F, alpha = 1.0F;
    protected float roll, oRoll;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        this.x = xo = x;
        this.y = yo = y;
        this.z = zo = z;
        // Spreads lifetimes evenly over 4 to 39 ticks, unlike the game's own random spread.
        this.lifetime = 4 + random.nextInt(36);
    }

    public int getLifetime() { return lifetime; }
    public Vec3 getPos() { return new Vec3(x, y, z); }
    public boolean isAlive() { return !removed; }
    public void remove() { removed = true; }

    public void setColor(float r, float g, float b) {
        rCol = r;
        gCol = g;
        bCol = b;
    }

    public void tick() {
        xo = x;
        yo = y;
        zo = z;
        if (age++ >= lifetime) {
            remove();
            return;
        }
        yd -= 0.04 * gravity;
        move(xd, yd, zd);
        xd *= friction;
        yd *= friction;
        zd *= friction;
    }

    /**
     * Tests only the particle's point, axis by axis, and keeps its speed when a block stops it,
     * where the game collides its bounding box and zeroes the blocked speed.
     */
    public void move(double dx, double dy, double dz) {
        boolean physics = hasPhysics;
        if (!physics || !solid(x + dx, y, z)) x += dx;
        if (!physics || !solid(x, y + dy, z)) y += dy;
        if (!physics || !solid(x, y, z + dz)) z += dz;
    }

    private boolean solid(double px, double py, double pz) {
        return level.getBlockState(BlockPos.containing(px, py, pz)).isSolid();
    }

    /** Sky light 15 outside solid blocks, packed as the game packs light. */
    protected int getLightColor(float partialTick) { return solid(x, y, z) ? 0 : 15 << 20; }

    public abstract void render(VertexConsumer buffer, Camera camera, float partialTick);

    public abstract ParticleRenderType getRenderType();
}
