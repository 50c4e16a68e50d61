package com.pedro.flamethrowermod.client;

import com.mojang.blaze3d.vertex.VertexConsumer;
import com.pedro.flamethrowermod.registry.ModParticles;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * One particle of the flame jet. Each kind has its own lifetime, motion,
 * size and colour curve:
 *
 * <ul>
 *   <li>{@code CORE}: the hot stream at the barrel - drifts little,
 *       cools from white/yellow to orange.</li>
 *   <li>{@code FLAME}: the body - wobbles with turbulence, renders
 *       stretched along its on-screen motion, and may shed soot late in
 *       its life once it is away from its spawn point.</li>
 *   <li>{@code EMBER}: a spark that falls under gravity and flickers as
 *       it fades.</li>
 *   <li>{@code SPLASH}: a short bright burst that fades out quickly.</li>
 *   <li>{@code SMOKE}: a grey wisp that rises and ignores collisions.</li>
 *   <li>{@code SOOT}: dark smoke that rises and ignores collisions.</li>
 * </ul>
 *
 * Sizes grow along an ease-out curve, so particles reach most of their
 * size early in their life.
 */
public class FlameJetParticle extends TextureSheetParticle {

    /**
     * Each Provider fixes one Kind. In the constructor and in updateColor, EMBER is handled by the
     * default branch.
     */
    public enum Kind { CORE, FLAME, EMBER, SPLASH, SMOKE, SOOT }

    /** Fullbright light value, used by every kind except smoke and soot. */
    private static final int FULLBRIGHT = 0xF000F0;

    /** Screen-space streak length at max speed (x current size). */
    private static final float STRETCH = 3.0f;

    /**
     * Soot only starts falling out of the flame past this distance from
     * the particle's spawn point - the close part of the stream stays clean.
     */
    private static final double SOOT_MIN_DISTANCE = 2.5;

    /** Flame colour stops: {progress, r, g, b}. */
    private static final float[][] FIRE_GRADIENT = {
            {0.0f, 1.0f, 0.9f, 0.55f},
            {0.08f, 1.0f, 0.68f, 0.18f},
            {0.35f, 1.0f, 0.52f, 0.07f},
            {0.62f, 0.96f, 0.34f, 0.03f},
            {0.82f, 0.55f, 0.2f, 0.06f},
            {1.0f, 0.2f, 0.17f, 0.16f}};

    private final SpriteSet sprites;
    private final Kind kind;

    private final float startSize;
    private final float endSize;
    private final float spin;
    private final float tint;

    /** Spawn coordinates - the soot zone is measured from here. */
    private final double startX, startY, startZ;

    /** True once a move was cut short by a collision. */
    private boolean hitSomething;

    protected FlameJetParticle(ClientLevel level, double x, double y, double z,
                               double xSpeed, double ySpeed, double zSpeed,
                               SpriteSet sprites, Kind kind) {
        super(level, x, y, z);
        this.sprites = sprites;
        this.kind = kind;

        this.xd = xSpeed;
        this.yd = ySpeed;
        this.zd = zSpeed;

        // Collision is on by default; only SMOKE and SOOT turn it off below.
        this.hasPhysics = true;
        this.roll = random.nextFloat() * (float) (Math.PI * 2);
        this.oRoll = this.roll;
        // Green tint factor between 0.9 and 1.08. Only FLAME uses it, and its green channel is
        // clamped to 1.
        this.tint = 0.9f + random.nextFloat() * 0.18f;
        this.startX = x;
        this.startY = y;
        this.startZ = z;

        switch (kind) {
            case CORE -> {
                // The bright stream at the barrel: short-lived, drifts a
                // little, cools through white -> yellow -> orange.
                this.lifetime = 5 + random.nextInt(2);
                this.friction = 0.93f;
                this.gravity = -0.004f; // a whiff of buoyancy
                this.startSize = 0.02f;
                this.endSize = 0.16f;
                this.spin = 0.0f;
            }
            case FLAME -> {
                // The body: wobbly and hot.
                this.lifetime = 6 + random.nextInt(3);
                this.friction = 0.94f;
                this.gravity = -0.010f;
                this.startSize = 0.04f;
                // Occasionally a big front lobe rides the stream.
                this.endSize = random.nextFloat() < 0.25f
                        ? 0.60f + random.nextFloat() * 0.15f
                        : 0.40f + random.nextFloat() * 0.18f;
                this.spin = (random.nextFloat() - 0.5f) * 0.3f;
            }
            // This branch sits before the other cases but only EMBER reaches it, since every other
            // kind has its own case.
            default -> {
                // EMBER: a spark that arcs down under gravity.
                this.lifetime = 14 + random.nextInt(16);
                this.friction = 0.96f;
                this.gravity = 0.030f;
                this.startSize = 0.035f;
                this.endSize = 0.02f;
                this.spin = 0.0f;
            }
            case SPLASH -> {
                // Short burst that fades out quickly.
                this.lifetime = 5 + random.nextInt(3);
                this.friction = 0.85f;
                this.gravity = -0.010f;
                this.startSize = 0.05f;
                this.endSize = 0.16f;
                this.spin = (random.nextFloat() - 0.5f) * 0.3f;
            }
            case SMOKE -> {
                // A wisp that climbs as it fades.
                this.lifetime = 14 + random.nextInt(9);
                this.friction = 0.95f;
                this.gravity = -0.010f; // smoke climbs
                this.startSize = 0.025f;
                this.endSize = 0.08f;
                this.spin = (random.nextFloat() - 0.5f) * 0.08f;
                this.hasPhysics = false; // ignores walls, just drifts free
            }
            case SOOT -> {
                // Big, slow, dark smoke.
                this.lifetime = 18 + random.nextInt(11);
                this.friction = 0.93f;
                // Negative gravity: it keeps climbing.
                this.gravity = -0.025f;
                this.startSize = 0.10f;
                this.endSize = 0.34f + random.nextFloat() * 0.08f;
                this.spin = (random.nextFloat() - 0.5f) * 0.1f;
                this.hasPhysics = false; // ignores walls, just drifts free
            }
        }

        // Colour and sprite are set before the first tick, so a newly spawned particle never
        // renders with the default colour.
        updateColor(0.0f);
        this.setSpriteFromAge(sprites);
    }

    @Override
    public void tick() {
        // The base tick ages and moves the particle and may remove it. The isAlive check keeps the
        // steps below off a dead particle.
        super.tick();
        if (!this.isAlive()) {
            return;
        }

        // After a collision, flame and core age quickly so they don't
        // pile up against the surface.
        if (hitSomething && (kind == Kind.FLAME || kind == Kind.CORE)) {
            // This adds four extra ticks on top of the base step. A flame with lifetime 8 that
            // hits at age 2 jumps to 6, then is removed the next tick at 11.
            this.age += 4;
            if (this.age >= this.lifetime) {
                this.remove();
                return;
            }
        }

        // At the end of its life, a flame away from its spawn point may
        // shed soot; the close part of the stream burns clean.
        if (kind == Kind.FLAME && age >= lifetime - 1
                && random.nextFloat() < 0.22f
                && distanceToSqr(startX, startY, startZ)
                > SOOT_MIN_DISTANCE * SOOT_MIN_DISTANCE) {
            // This only fires in the flame's closing ticks, and only past 2.5 blocks from spawn
            // (compared squared, as 6.25). The soot keeps 30% of the horizontal velocity and rises
            // at a fixed 0.03.
            level.addParticle(ModParticles.JET_SOOT.get(),
                    this.x, this.y, this.z,
                    this.xd * 0.3, 0.03, this.zd * 0.3);
        }

        // The first ticks get no turbulence, so the jet starts straight. After that, each tick
        // adds Gaussian jitter (spread 0.012) plus 0.004 of lift to the velocity.
        if (kind == Kind.FLAME && age > 2) {
            // Turbulence plus a slight upward drift.
            xd += random.nextGaussian() * 0.012;
            yd += random.nextGaussian() * 0.012 + 0.004;
            zd += random.nextGaussian() * 0.012;
        }

        // The old roll is saved before spinning so the renderer can interpolate roll between
        // ticks.
        this.oRoll = this.roll;
        this.roll += spin;

        this.setSpriteFromAge(sprites);
        updateColor((float) age / lifetime);
    }

    /**
     * Squared distance avoids a square root, so callers must compare against squared thresholds.
     */
    private double distanceToSqr(double fromX, double fromY, double fromZ) {
        double dx = x - fromX, dy = y - fromY, dz = z - fromZ;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public void move(double dx, double dy, double dz) {
        double prevX = this.x;
        double prevY = this.y;
        double prevZ = this.z;
        // A hit is detected by comparing the actual displacement with the requested one. Any axis
        // off by more than 1e-4 counts, and the flag stays set for the rest of the particle's
        // life.
        super.move(dx, dy, dz);
        // A collided axis ends up shorter than the requested delta.
        if (Math.abs(this.x - prevX - dx) > 1e-4
                || Math.abs(this.y - prevY - dy) > 1e-4
                || Math.abs(this.z - prevZ - dz) > 1e-4) {
            hitSomething = true;
        }
    }

    private void updateColor(float p) {
        switch (kind) {
            case CORE -> {
                // Blinding white-yellow that cools to deep orange.
                setColor(1.00f,
                        Mth.lerp(p, 0.90f, 0.70f),
                        Mth.lerp(p, 0.62f, 0.22f));
                this.alpha = Mth.lerp(p, 1.0f, 0.60f);
            }
            case FLAME -> {
                // Find the pair of gradient stops around p.
                int stop = 0;
                // The search stops at the second-to-last stop, so `to` never runs past the array.
                // Example: p = 0.5 passes 0.08 and 0.35 and stops before 0.62, giving t = 0.15 /
                // 0.27 ≈ 0.56.
                while (stop < FIRE_GRADIENT.length - 2 && p > FIRE_GRADIENT[stop + 1][0]) {
                    stop++;
                }
                float[] from = FIRE_GRADIENT[stop];
                float[] to = FIRE_GRADIENT[stop + 1];
                float t = Mth.clamp((p - from[0]) / (to[0] - from[0]), 0.0f, 1.0f);
                // A per-tick brightness flicker of up to 8%, applied to all three channels after
                // tinting.
                float flicker = 0.92f + random.nextFloat() * 0.08f;
                float r = Mth.lerp(t, from[1], to[1]);
                float g = Math.min(1.0f, Mth.lerp(t, from[2], to[2]) * tint);
                float b = Mth.lerp(t, from[3], to[3]);
                setColor(r * flicker, g * flicker, b * flicker);
                // Alpha holds at 0.95 for the first 80% of life, then fades linearly; at p = 0.9
                // it is 0.475.
                this.alpha = p < 0.8f
                        ? 0.95f
                        : Mth.lerp((p - 0.8f) / 0.2f, 0.95f, 0.0f);
            }
            case SPLASH -> {
                setColor(1.0f, Mth.lerp(p, 0.75f, 0.35f), Mth.lerp(p, 0.30f, 0.06f));
                this.alpha = Mth.lerp(p, 0.9f, 0.0f);
            }
            case SMOKE -> {
                // Grey wisp that lightens and thins out.
                float g = Mth.lerp(p, 0.32f, 0.45f);
                setColor(g, g, g);
                // Smoke fades in from 0.15 to 0.38 over the first 15% of life, then thins to 0.12
                // by the end.
                this.alpha = p < 0.15f
                        ? Mth.lerp(p / 0.15f, 0.15f, 0.38f)
                        : Mth.lerp((p - 0.15f) / 0.85f, 0.38f, 0.12f);
            }
            case SOOT -> {
                // Near-black, lightening slightly as it thins out.
                float g = Mth.lerp(p, 0.08f, 0.16f);
                setColor(g, g, g);
                // Soot fades in from 0.30 to 0.60 over the first 20% of life, then thins to 0.12.
                this.alpha = p < 0.20f
                        ? Mth.lerp(p / 0.20f, 0.30f, 0.60f)
                        : Mth.lerp((p - 0.20f) / 0.80f, 0.60f, 0.12f);
            }
            default -> { // EMBER: hot spark that cools and flickers near the end
                setColor(1.0f, Mth.lerp(p, 0.80f, 0.35f), Mth.lerp(p, 0.35f, 0.05f));
                // Past 70% of life, alpha is re-rolled every tick between 0.3 and 1.0, giving a
                // 50/50 flicker.
                this.alpha = p < 0.7f ? 1.0f : (random.nextFloat() < 0.5f ? 0.3f : 1.0f);
            }
        }
    }

    @Override
    public void render(VertexConsumer buffer, Camera camera, float partialTick) {
        // Only CORE and FLAME are drawn as streaks; every other kind uses the standard
        // camera-facing quad.
        if (kind != Kind.CORE && kind != Kind.FLAME) {
            super.render(buffer, camera, partialTick);
            return;
        }

        // The quad centre is the interpolated frame position, made relative to the camera.
        Vec3 cameraPos = camera.getPosition();
        Vector3f center = new Vector3f(
                (float) (Mth.lerp(partialTick, this.xo, this.x) - cameraPos.x),
                (float) (Mth.lerp(partialTick, this.yo, this.y) - cameraPos.y),
                (float) (Mth.lerp(partialTick, this.zo, this.z) - cameraPos.z));

        Vector3f toCamera = new Vector3f(center).negate();
        // A particle sitting on the camera has no view direction to build a quad from, so it is
        // skipped for that frame.
        if (toCamera.lengthSquared() < 1.0e-6f) {
            return;
        }
        toCamera.normalize();

        // Motion is the last full tick's displacement, not interpolated, so the streak direction
        // changes once per tick.
        Vector3f motion = new Vector3f(
                (float) (this.x - this.xo),
                (float) (this.y - this.yo),
                (float) (this.z - this.zo));
        // Project the motion onto the plane facing the camera; the streak
        // runs along that projection. Particles moving straight toward or
        // away from the viewer fall back to a plain billboard.
        Vector3f axis = new Vector3f(motion)
                .sub(new Vector3f(toCamera).mul(motion.dot(toCamera)));
        // Below 0.001 of on-screen motion the streak direction is unstable, so the normal
        // billboard is used instead.
        float screenSpeed = axis.length();
        if (screenSpeed < 1.0e-3f) {
            super.render(buffer, camera, partialTick);
            return;
        }
        axis.div(screenSpeed);
        // axis and toCamera are both unit length and perpendicular, so side runs across the
        // streak.
        Vector3f side = new Vector3f(axis).cross(toCamera).normalize();

        float size = this.getQuadSize(partialTick);
        // Faster on-screen motion reads as a longer streak, up to a cap.
        float halfLength = size * (1.0f + Math.min(screenSpeed, 0.8f) * STRETCH);
        axis.mul(halfLength);
        side.mul(size);

        int light = getLightColor(partialTick);
        float u0 = getU0(), u1 = getU1(), v0 = getV0(), v1 = getV1();

        // The four corners go round the quad in order, with UVs covering the whole sprite.
        vertex(buffer, center, side, axis, -1, -1, u1, v1, light);
        vertex(buffer, center, side, axis, 1, -1, u0, v1, light);
        vertex(buffer, center, side, axis, 1, 1, u0, v0, light);
        vertex(buffer, center, side, axis, -1, 1, u1, v0, light);
    }

    private void vertex(VertexConsumer buffer, Vector3f center, Vector3f side, Vector3f axis,
                        int sideSign, int axisSign, float u, float v, int light) {
        // Colour and alpha come from the values updateColor set on the last tick.
        buffer.addVertex(
                        center.x + side.x * sideSign + axis.x * axisSign,
                        center.y + side.y * sideSign + axis.y * axisSign,
                        center.z + side.z * sideSign + axis.z * axisSign)
                .setUv(u, v)
                .setColor(rCol, gCol, bCol, alpha)
                .setLight(light);
    }

    @Override
    public float getQuadSize(float partialTick) {
        // Ease-out sizing: grows fast at first, then settles.
        float p = Mth.clamp((age + partialTick) / lifetime, 0.0f, 1.0f);
        // At half life eased is 0.75, so a FLAME growing from 0.04 to 0.50 is already 0.385.
        float eased = 1.0f - (1.0f - p) * (1.0f - p);
        return Mth.lerp(eased, startSize, endSize);
    }

    @Override
    protected int getLightColor(float partialTick) {
        // Smoke and soot take the world light; flame, core, embers and
        // splashes are fullbright.
        if (kind == Kind.SMOKE || kind == Kind.SOOT) {
            return super.getLightColor(partialTick);
        }
        return FULLBRIGHT;
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    /** Sprite-driven provider, one instance per {@link Kind}. */
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;
        private final Kind kind;

        public Provider(SpriteSet sprites, Kind kind) {
            this.sprites = sprites;
            this.kind = kind;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level,
                                       double x, double y, double z,
                                       double xSpeed, double ySpeed, double zSpeed) {
            return new FlameJetParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites, kind);
        }
    }
}
