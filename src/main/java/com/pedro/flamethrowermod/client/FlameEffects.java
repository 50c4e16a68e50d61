package com.pedro.flamethrowermod.client;

import com.pedro.flamethrowermod.jet.FlameJet;
import com.pedro.flamethrowermod.logic.FlameStats;
import com.pedro.flamethrowermod.registry.ModParticles;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Client-side particles for the flamethrower: the jet, its impact on blocks and the
 * afterglow at the nozzle after firing stops.
 */
public final class FlameEffects {

    private FlameEffects() {
    }

    // --- Jet style tuning. ---

    /** Jet particles per tick at full strength. */
    private static final int JET_PARTICLES_PER_TICK = 18;

    /** Initial speed of a core particle. */
    private static final double CORE_SPEED = 0.8;

    /** Initial speed of the flame element. */
    private static final double FLAME_SPEED = 0.7;

    /** Jet particles for one tick of firing. */
    public static void jetTick(ClientLevel level, Player player, int fireTicks, boolean underwater) {
        RandomSource random = level.random;

        // Underwater, only a single bubble spawns per tick. There is no flame, ember or impact.
        if (underwater) {
            Vec3 nozzle = nozzle(player, 1.0F);
            Vec3 dir = player.getViewVector(1.0F);
            level.addParticle(ParticleTypes.BUBBLE,
                    nozzle.x, nozzle.y, nozzle.z,
                    dir.x * 0.2, dir.y * 0.2, dir.z * 0.2);
            return;
        }

        // Ramps from 0 to 1 over the first ticks, scaling particle count and speed.
        float push = Math.min(1.0F, (fireTicks + 1.0F) / 5.0F);

        // Short burst at the nozzle while the jet ignites.
        if (fireTicks < FlameStats.IGNITION_TICKS) {
            Vec3 nozzle = nozzle(player, 1.0F);
            for (int i = 0; i < 3; i++) {
                level.addParticle(ModParticles.JET_CORE.get(),
                        nozzle.x, nozzle.y, nozzle.z,
                        random.nextGaussian() * 0.02, random.nextGaussian() * 0.02, random.nextGaussian() * 0.02);
            }
        }

        // Adding the player's motion keeps the jet from trailing behind while moving.
        Vec3 carry = player.getDeltaMovement();
        // Never fewer than 2 particles. At push 0.2 the count is round(3.6) = 4, and at full push
        // it is 18.
        int count = Math.max(2, Math.round(JET_PARTICLES_PER_TICK * push));

        for (int i = 0; i < count; i++) {
            // Spread the spawns across the tick, using the interpolated nozzle and view direction.
            float partialTick = (i + random.nextFloat()) / count;
            Vec3 nozzle = nozzle(player, partialTick);
            Vec3 forward = player.getViewVector(partialTick);

            // One in three is a core particle: faster and with a tighter spread.
            boolean core = (i % 3) == 0;
            // Core particles move at 0.8 and flame particles at 0.70 to 0.76, both before scaling
            // by push.
            double speed = core ? CORE_SPEED : FLAME_SPEED + random.nextDouble() * 0.06;
            speed *= push;

            // Random spread around the jet axis: core thin needle, flame wider.
            double flare = core ? 0.01 : 0.04;
            Vec3 velocity = forward.scale(speed)
                    .add(carry)
                    .add(random.nextGaussian() * flare,
                         random.nextGaussian() * flare,
                         random.nextGaussian() * flare);

            // Start a random part of the way along the velocity, so the stream has no gaps.
            Vec3 start = nozzle.add(velocity.scale(random.nextDouble() * 0.5));

            spawn(level, core ? ModParticles.JET_CORE.get() : ModParticles.JET_FLAME.get(), start, velocity);
        }

        // Embers from the nozzle every other tick.
        if ((fireTicks % 2) == 0) {
            Vec3 nozzle = nozzle(player, 1.0F);
            Vec3 forward = player.getViewVector(1.0F);
            Vec3 emberVelocity = forward.scale(0.4 * push)
                    .add(random.nextGaussian() * 0.08, random.nextGaussian() * 0.06 + 0.04, random.nextGaussian() * 0.08);
            spawn(level, ModParticles.EMBER.get(), nozzle, emberVelocity);
        }

        // Accents and impact effects begin only after the ignition burst ends.
        if (fireTicks >= FlameStats.IGNITION_TICKS) {
            vanillaAccents(level, player, random, fireTicks, push);
            impact(level, player, random, fireTicks);
        }
    }

    /**
     * Vanilla flame puffs along the jet, plus soot and smoke near its end.
     */
    private static void vanillaAccents(ClientLevel level, Player player, RandomSource random, int fireTicks, float push) {
        Vec3 forward = player.getViewVector(1.0F);
        Vec3 nozzle = nozzle(player, 1.0F);

        // Occasional vanilla flame puffs along the near part of the jet.
        if (random.nextFloat() < 0.7F) {
            // Between 1.5 and 3.2 blocks past the nozzle.
            double dist = 1.5 + random.nextDouble() * 1.7;
            Vec3 pos = nozzle.add(forward.scale(dist));
            level.addParticle(random.nextBoolean() ? ParticleTypes.FLAME : ParticleTypes.SMALL_FLAME,
                    pos.x, pos.y, pos.z,
                    forward.x * 0.12 * push + random.nextGaussian() * 0.02,
                    0.02 + random.nextDouble() * 0.02,
                    forward.z * 0.12 * push + random.nextGaussian() * 0.02);
        }

        // Soot and smoke rising near the end of the jet.
        Vec3 eye = player.getEyePosition();
        // Range is measured from the eye. With no block hit, it is taken as 4 blocks.
        BlockHitResult hit = FlameJet.trace(level, player, eye, forward);
        double range;
        if (hit.getType() == HitResult.Type.BLOCK) {
            range = eye.distanceTo(hit.getLocation());
        } else {
            range = 4.0;
        }
        // No soot when the hit is under 2.5 blocks away. The emitter sits 0.4 short of the hit.
        if (range >= 2.5) {
            Vec3 impact = eye.add(forward.scale(range - 0.4));
            // Soot every other tick.
            if ((fireTicks % 2) == 0) {
                spawn(level, ModParticles.JET_SOOT.get(),
                        impact.add(random.nextGaussian() * 0.2, 0.15, random.nextGaussian() * 0.2),
                        new Vec3(forward.x * 0.05, 0.035 + random.nextDouble() * 0.02, forward.z * 0.05));
            }

            // Every fifth tick, with a 60% chance, and only when range is at least 3.
            if (range >= 3.0 && (fireTicks % 5) == 0 && random.nextFloat() < 0.6F) {
                level.addParticle(ParticleTypes.LARGE_SMOKE,
                        impact.x, impact.y + 0.2, impact.z,
                        random.nextGaussian() * 0.01, 0.03 + random.nextDouble() * 0.02, random.nextGaussian() * 0.01);
            }
        }
    }

    /**
     * Splashes, embers, soot and the odd lava droplet where the jet hits a block that is not water.
     */
    private static void impact(ClientLevel level, Player player, RandomSource random, int fireTicks) {
        Vec3 eye = player.getEyePosition();
        BlockHitResult hit = FlameJet.trace(level, player, eye, player.getViewVector(1.0F));
        if (hit.getType() != HitResult.Type.BLOCK) {
            return;
        }
        // Hitting water produces no impact effects at all.
        if (level.getFluidState(hit.getBlockPos()).is(FluidTags.WATER)) {
            return;
        }

        double distance = eye.distanceTo(hit.getLocation());
        // Under 1.3 blocks, odd ticks are skipped and one splash is spawned instead of two. That
        // is about 1 splash per 2 ticks instead of 2 per tick.
        if (distance < 1.3 && (fireTicks % 2) == 1) {
            return; // when really close, every other tick is enough.
        }

        Direction face = hit.getDirection();
        Vec3 normal = new Vec3(face.getStepX(), face.getStepY(), face.getStepZ());
        // Lifted 0.15 off the face so particles do not start inside the block.
        Vec3 position = hit.getLocation().add(normal.scale(0.15));

        // Splashes pushed along the surface, slightly away from the face.
        int splashes = distance < 1.3 ? 1 : 2;
        for (int i = 0; i < splashes; i++) {
            Vec3 sideways = new Vec3(random.nextGaussian(), random.nextGaussian(), random.nextGaussian());
            // strip the component along the face normal, leaving a vector lying in the surface plane.
            sideways = sideways.subtract(normal.scale(normal.dot(sideways))).normalize().scale(0.09);
            // Speed 0.09 along the surface plus 0.03 away from the face.
            spawn(level, ModParticles.JET_SPLASH.get(), position, sideways.add(normal.scale(0.03)));
        }

        if (random.nextFloat() < 0.5F) {
            spawn(level, ModParticles.EMBER.get(), position,
                    normal.scale(0.12).add(random.nextGaussian() * 0.08, 0.08, random.nextGaussian() * 0.08));
        }

        // Occasional soot.
        if (random.nextFloat() < 0.12F) {
            spawn(level, ModParticles.JET_SOOT.get(), position, new Vec3(0.0, 0.04, 0.0));
        }

        // Occasional lava droplet when the hit is not too close.
        if (distance >= 2.0 && random.nextFloat() < 0.08F) {
            level.addParticle(ParticleTypes.LAVA, position.x, position.y, position.z, 0.0, 0.0, 0.0);
        }
    }

    /**
     * Smoke and embers at the nozzle after firing stops, fading out over the afterglow.
     */
    public static void afterglow(ClientLevel level, Player player, int ticksSinceStop) {
        RandomSource random = level.random;
        Vec3 nozzle = nozzle(player, 1.0F);
        // Falls from 1.0 at the stop tick to about 0.04 at tick 23.
        float remaining = 1.0F - ticksSinceStop / (float) ClientFlameState.AFTERGLOW_TICKS;

        // Every fourth tick. The chance is 0.8 right after stopping and 0.55 at tick 12.
        if ((ticksSinceStop % 4) == 0 && random.nextFloat() < 0.3F + remaining * 0.5F) {
            spawn(level, ModParticles.JET_SMOKE.get(), nozzle,
                    new Vec3(random.nextGaussian() * 0.005,
                             0.02 + random.nextDouble() * 0.015,
                             random.nextGaussian() * 0.005));
        }

        // Embers only in the first 10 ticks. The chance starts at 0.5 and falls with remaining.
        if (ticksSinceStop < 10 && random.nextFloat() < 0.5F * remaining) {
            spawn(level, ModParticles.EMBER.get(), nozzle,
                    new Vec3(random.nextGaussian() * 0.03, 0.03 + random.nextDouble() * 0.03, random.nextGaussian() * 0.03));
        }
    }

    private static void spawn(ClientLevel level, ParticleOptions type, Vec3 position, Vec3 velocity) {
        level.addParticle(type, position.x, position.y, position.z, velocity.x, velocity.y, velocity.z);
    }

    // --- Nozzle position. ---

    /**
     * The tip of the nozzle in the world.
     */
    public static Vec3 nozzle(Player player, float partialTick) {
        Vec3 eye = player.getEyePosition(partialTick);
        Vec3 forward = player.getViewVector(partialTick);

        // Horizontal sideways vector from the yaw.
        float yaw = Mth.lerp(partialTick, player.yRotO, player.getYRot()) * Mth.DEG_TO_RAD;
        Vec3 side = new Vec3(-Mth.cos(yaw), 0.0, -Mth.sin(yaw));
        Vec3 up = side.cross(forward).normalize();

        // Put the nozzle on the side of the hand holding the flamethrower.
        double handSide = isRightHanded(player) ? 1.0 : -1.0;

        Minecraft mc = Minecraft.getInstance();
        // Only the camera player in first person uses the tighter offsets. Other players always
        // use the third-person ones.
        boolean firstPerson = player == mc.getCameraEntity()
                && mc.options.getCameraType().isFirstPerson();

        if (firstPerson) {
            return eye
                    .add(forward.scale(FirstPersonNozzle.FORWARD))
                    .add(side.scale(handSide * FirstPersonNozzle.SIDE))
                    .add(up.scale(FirstPersonNozzle.UP));
        }

        // Third person: further forward and lower.
        return eye
                .add(forward.scale(1.05))
                .add(side.scale(handSide * 0.3))
                .add(up.scale(-0.4));
    }

    private static boolean isRightHanded(Player player) {
        InteractionHand hand = ClientFlameState.heldHand(player);
        // No flamethrower in hand is treated as the main hand.
        boolean main = hand == null || hand == InteractionHand.MAIN_HAND;
        // Example: main arm LEFT, held in the off hand: false == false, so the nozzle goes on the
        // right.
        return main == (player.getMainArm() == HumanoidArm.RIGHT);
    }

    /**
     * First-person nozzle offsets from the eye: forward distance, sideways distance
     * (positive = on the holding hand's side) and up.
     */
    static final class FirstPersonNozzle {
        static final double FORWARD = 0.9;
        static final double SIDE = 0.3;
        static final double UP = -0.26;

        private FirstPersonNozzle() {}
    }
}
