// Stand-in for Minecraft's Entity (stubs/): position, rotation, box from size, movement, fire and data.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final Level level;
    private final float width;
    private final float height;
    private final float eyeHeight;
    private UUID uuid = UUID.randomUUID();
    protected final RandomSource random = RandomSource.create();
    private double x, y, z;
    public double xo, yo, zo;
    private float yRot, xRot;
    public float yRotO, xRotO;
    private Vec3 deltaMovement = Vec3.ZERO;
    public int tickCount;
    public int invulnerableTime;
    private int remainingFireTicks;
    private boolean shiftKeyDown;
    private final CompoundTag persistentData = new CompoundTag();

    protected Entity(Level level, float width, float height, float eyeHeight) {
        this.level = level;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
    }

    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public RandomSource getRandom() { return random; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public double getEyeY() { return y + eyeHeight; }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public boolean isSpectator() { return false; }
    /**
     * Always false here; Minecraft reports true once the entity is discarded or killed.
     */
    public boolean isRemoved() { return false; }
    public boolean isAlive() { return true; }
    public boolean fireImmune() { return false; }
    /**
     * Always false; Minecraft's also returns true for removed entities and when the invulnerable
     * flag is set.
     */
    public boolean isInvulnerableTo(DamageSource source) { return false; }
    public boolean isOnFire() { return remainingFireTicks > 0; }
    public CompoundTag getPersistentData() { return persistentData; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Places the entity, with no movement to interpolate from. */
    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        xo = x;
        yo = y;
        zo = z;
        this.yRot = yRotO = yRot;
        this.xRot = xRotO = xRot;
    }

    public Vec3 getEyePosition() { return new Vec3(x, getEyeY(), z); }

    public Vec3 getEyePosition(float partialTick) {
        return new Vec3(Mth.lerp(partialTick, xo, x), Mth.lerp(partialTick, yo, y) + eyeHeight, Mth.lerp(partialTick, zo, z));
    }

    /** The unit vector along the view: yaw 0 faces +z, pitch 90 faces down. */
    public Vec3 getViewVector(float partialTick) {
        float pitch = Mth.lerp(partialTick, xRotO, xRot) * Mth.DEG_TO_RAD;
        float yaw = Mth.lerp(partialTick, yRotO, yRot) * Mth.DEG_TO_RAD;
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 getLookAngle() { return getViewVector(1.0F); }

    public AABB getBoundingBox() {
        return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public boolean isEyeInFluid(TagKey<Fluid> fluid) {
        return level.getFluidState(BlockPos.containing(getEyePosition())).is(fluid);
    }

    public void igniteForSeconds(float seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20));
    }

    public void tick() {
        xo = x;
        yo = y;
        zo = z;
        yRotO = yRot;
        xRotO = xRot;
        tickCount++;
        // Fire only counts down here; Minecraft's entity also takes fire damage while burning, and
        // water puts the fire out.
        remainingFireTicks = Math.max(0, remainingFireTicks - 1);
    }
}
