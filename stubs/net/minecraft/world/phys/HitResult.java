// Stand-in for Minecraft's HitResult (stubs/).
package net.minecraft.world.phys;

public abstract class HitResult {
    /**
     * Minecraft also has ENTITY.
     */
    public enum Type { MISS, BLOCK }

    protected final Vec3 location;

    protected HitResult(Vec3 location) { this.location = location; }

    public abstract Type getType();

    public Vec3 getLocation() { return location; }
}
