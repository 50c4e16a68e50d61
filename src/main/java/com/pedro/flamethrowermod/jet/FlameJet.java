/*
 * Performs one server-side flame jet tick for a shooter. A ray is cast from the eye along the look
 * direction for up to 4 blocks, stopping on block colliders and any fluid, and the hit distance
 * becomes the jet's length. On ticks FlameStats allows, living entities inside the widening jet
 * take fire or core damage, scaled by heat stacks kept in their persistent data, and are set
 * alight. When the ray hits a block, water produces steam particles; otherwise fire is placed on
 * the struck face and possibly at one random spot nearby, each recorded with TemporaryFireTracker.
 */
package com.pedro.flamethrowermod.jet;

import com.pedro.flamethrowermod.logic.FlameStats;
import com.pedro.flamethrowermod.logic.JetGeometry;
import com.pedro.flamethrowermod.registry.ModDamageTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class FlameJet {
    private static final String HEAT_TAG = "flamethrowermod:heat";
    private static final String HEAT_STACKS = "Stacks";
    private static final String HEAT_LAST_HIT = "LastHit";

    private FlameJet() {
    }

    public static BlockHitResult trace(Level level, Player shooter, Vec3 eye, Vec3 direction) {
        // Fluid.ANY makes a water surface stop the ray, which fire() then detects to produce steam
        // instead of fire.
        return level.clip(new ClipContext(
            eye,
            eye.add(direction.scale(4.0D)),
            ClipContext.Block.COLLIDER,
            ClipContext.Fluid.ANY,
            shooter
        ));
    }

    public static void fire(ServerLevel level, Player shooter, ItemStack stack, int useTicks) {
        // Nothing happens during the ignition ticks FlameStats reports at the start of use.
        if (FlameStats.isIgniting(useTicks)) {
            return;
        }

        Vec3 eye = shooter.getEyePosition();
        Vec3 direction = shooter.getLookAngle();
        BlockHitResult hit = trace(level, shooter, eye, direction);
        // A miss gives the full 4-block reach; otherwise the jet is cut short at the hit point.
        double length = hit.getType() == HitResult.Type.MISS
            ? 4.0D
            : eye.distanceTo(hit.getLocation());

        if (FlameStats.shouldHit(useTicks)) {
            burnEntities(level, shooter, eye, direction, length);
        }
        // Entity damage above runs even on a miss; only block effects need a block hit.
        if (hit.getType() != HitResult.Type.BLOCK) {
            return;
        }
        if (level.getFluidState(hit.getBlockPos()).is(FluidTags.WATER)) {
            Vec3 location = hit.getLocation();
            level.sendParticles(ParticleTypes.CLOUD, location.x, location.y + 0.1D, location.z, 2, 0.2D, 0.05D, 0.2D, 0.01D);
        } else if (FlameStats.shouldPlaceFire(useTicks) && length >= FlameStats.MIN_FIRE_DISTANCE) {
            placeFire(level, shooter, stack, hit, useTicks);
        }
    }

    private static void burnEntities(ServerLevel level, Player shooter, Vec3 eye, Vec3 direction, double length) {
        Vec3 end = eye.add(direction.scale(length));
        // Broad search box covering the whole jet, grown by its widest radius; the precise test is
        // inside the loop.
        AABB area = new AABB(eye, end).inflate(JetGeometry.MAX_RADIUS);
        for (LivingEntity target : level.getEntitiesOfClass(LivingEntity.class, area,
            entity -> entity != shooter && entity.isAlive() && !entity.isSpectator())) {
            AABB box = target.getBoundingBox();
            // Point on the jet nearest to the target; the jet widens with distance
            double along = JetGeometry.clamp(box.getCenter().subtract(eye).dot(direction), 0.0D, length);
            Vec3 closestOnJet = eye.add(direction.scale(along));
            // Growing the box by the jet radius there and testing the jet point equals checking
            // that the point lies within that radius of the box.
            if (!box.inflate(JetGeometry.radiusAt(along)).contains(closestOnJet)) {
                continue;
            }
            // Players are only hit when the shooter may harm them.
            if (target instanceof Player victim && !shooter.canHarmPlayer(victim)) {
                continue;
            }

            // Distance from the eye to the nearest point of the hitbox selects core (lava damage
            // type) or outer (fire damage type).
            double toHitbox = JetGeometry.distanceToBox(
                eye.x, eye.y, eye.z,
                box.minX, box.minY, box.minZ,
                box.maxX, box.maxY, box.maxZ
            );
            boolean core = JetGeometry.isCore(toHitbox);
            DamageSource source = ModDamageTypes.source(level, core
                ? ModDamageTypes.FLAMETHROWER_LAVA
                : ModDamageTypes.FLAMETHROWER_FIRE);
            float damage = (core ? FlameStats.LAVA_DAMAGE : FlameStats.FIRE_DAMAGE)
                * FlameStats.heatMultiplier(addHeat(target, level.getGameTime()));
            // Crediting the shooter before damage attributes kills to them; clearing
            // invulnerableTime stops the hurt cooldown from swallowing per-tick hits.
            target.setLastHurtByPlayer(shooter);
            target.invulnerableTime = 0;
            if (target.hurt(source, damage)) {
                target.setLastHurtByMob(shooter);
            }
            if (!target.fireImmune() && !target.isInvulnerableTo(source)) {
                target.igniteForSeconds(FlameStats.BURN_SECONDS);
            }
        }
    }

    private static int addHeat(LivingEntity target, long now) {
        CompoundTag heat = target.getPersistentData().getCompound(HEAT_TAG);
        // FlameStats.nextHeatStacks gets the previous count and last hit time, so repeated hits
        // build the multiplier.
        int stacks = FlameStats.nextHeatStacks(heat.getInt(HEAT_STACKS), heat.getLong(HEAT_LAST_HIT), now);
        heat.putInt(HEAT_STACKS, stacks);
        heat.putLong(HEAT_LAST_HIT, now);
        target.getPersistentData().put(HEAT_TAG, heat);
        return stacks;
    }

    private static void placeFire(ServerLevel level, Player shooter, ItemStack stack, BlockHitResult hit, int useTicks) {
        // Fire goes in the block in front of the struck face.
        BlockPos center = hit.getBlockPos().relative(hit.getDirection());
        tryPlaceFire(level, shooter, stack, center, hit.getDirection());

        int radius = FlameStats.fireRadiusAfter(useTicks);
        if (radius == 0) {
            return;
        }

        RandomSource random = level.random;
        // Picks an offset in the square from -radius to radius and rejects corners outside the
        // circle; e.g. radius 2 with (2, 1) gives 5 > 4 and no spread fire that tick.
        int x = random.nextInt(radius * 2 + 1) - radius;
        int z = random.nextInt(radius * 2 + 1) - radius;
        if (x * x + z * z > radius * radius) {
            return;
        }

        BlockPos spread = findFirePosition(level, center.offset(x, 0, z));
        if (spread != null) {
            tryPlaceFire(level, shooter, stack, spread, Direction.UP);
        }
    }

    private static void tryPlaceFire(ServerLevel level, Player shooter, ItemStack stack, BlockPos pos, Direction face) {
        // Existing fire is only re-registered with the tracker, not replaced.
        if (level.getBlockState(pos).getBlock() instanceof BaseFireBlock) {
            TemporaryFireTracker.track(level, pos);
            return;
        }
        if (!BaseFireBlock.canBePlacedAt(level, pos, face)
            || !shooter.mayUseItemAt(pos, face, stack)
            || !level.mayInteract(shooter, pos)) {
            return;
        }
        // Flags 11 (1|2|8) notify neighbours, send the change to clients and force a main-thread
        // re-render.
        level.setBlock(pos, BaseFireBlock.getState(level, pos), 11);
        TemporaryFireTracker.track(level, pos);
    }

    private static BlockPos findFirePosition(Level level, BlockPos start) {
        // Tries one block above, the same level, then one below; the first empty block that
        // accepts fire is used.
        for (int yOffset = 1; yOffset >= -1; yOffset--) {
            BlockPos pos = start.offset(0, yOffset, 0);
            if (level.isEmptyBlock(pos) && BaseFireBlock.canBePlacedAt(level, pos, Direction.UP)) {
                return pos;
            }
        }
        return null;
    }
}
