package com.pedro.flamethrowermod.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.pedro.flamethrowermod.logic.FuelTank;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3f;

/**
 * Client-side animation values for the flamethrower: reload, equip, firing
 * kick, fuel gauge and pilot flame.
 *
 * <p>The reload timeline (progress 0..1 in {@link #reloadPose}):
 * <pre>
 *  0.0 - 0.2   opening (smooth)
 *  0.2 - 0.85  held open: cartridge out and back in (full)
 *  0.85 - 1.0  closing (smooth)
 * </pre>
 */
public final class FlamethrowerAnimation {

    private FlamethrowerAnimation() {
    }

    /** Cartridge drop below the gun at full open, in pixels. */
    private static final float CARTRIDGE_OUT_PIXELS = 11.0f;

    /** Unlatch offset of the cartridge, in pixels. */
    private static final float CARTRIDGE_UNLATCH_PIXELS = 1.5f;

    /** Cartridge offset at the start of the equip animation, in pixels. */
    private static final float CARTRIDGE_EQUIP_PIXELS = 2.5f;

    /** Gauge needle travel to each side of centre, in degrees. */
    private static final float GAUGE_SWEEP = 120.0f;

    /**
     * Where the support hand holds the gun (right-hand coordinates).
     */
    private static final float SUPPORT_GRIP_X = 7.0f;
    private static final float SUPPORT_GRIP_Y = 4.0f;
    private static final float SUPPORT_GRIP_Z = -1.5f;

    /** Where the hand holds the cartridge while it's out. */
    private static final float SUPPORT_CARTRIDGE_X = SUPPORT_GRIP_X - 1.0f;
    private static final float SUPPORT_CARTRIDGE_Y = SUPPORT_GRIP_Y - 0.5f;
    private static final float SUPPORT_CARTRIDGE_Z = SUPPORT_GRIP_Z + 5.5f;

    /** Smoothstep easing for pose transitions (zero velocity at both ends). */
    static float smooth(float t) {
        t = Mth.clamp(t, 0.0f, 1.0f);
        return t * t * (3.0f - 2.0f * t);
    }

    /** Cubic ease-out: fast start, long settle at the end. */
    static float easeOut(float t) {
        t = Mth.clamp(t, 0.0f, 1.0f);
        return 1.0f - (1.0f - t) * (1.0f - t) * (1.0f - t);
    }

    /** Open/hold/close curve for the whole reload, 0..1. */
    static float reloadPose(float progress) {
        // A negative progress means no reload is running.
        if (progress < 0.0f) {
            return 0.0f;
        }
        if (progress < 0.2f) {
            return smooth(progress / 0.2f);
        }
        if (progress < 0.85f) {
            return 1.0f;
        }
        return 1.0f - smooth((progress - 0.85f) / 0.15f);
    }

    /**
     * Cartridge vertical offset in pixels. During a reload: unlatch,
     * drop out, pause, push back in, snap shut. Otherwise a small settle
     * while the gun is being equipped.
     */
    public static float cartridgeDrop(Player player, float partialTick) {
        // The segments meet at the same values: 1.5 px at 0.15, 11 px from 0.40 to 0.60, back to
        // 1.5 at 0.85 and 0 at 1.0. This keeps the cartridge from jumping between phases.
        float progress = ClientFlameState.reloadProgress(player, partialTick);
        if (progress >= 0.0f) {
            if (progress < 0.15f) {
                return CARTRIDGE_UNLATCH_PIXELS * smooth(progress / 0.15f);
            }
            if (progress < 0.40f) {
                return Mth.lerp(smooth((progress - 0.15f) / 0.25f),
                        CARTRIDGE_UNLATCH_PIXELS, CARTRIDGE_OUT_PIXELS);
            }
            if (progress < 0.60f) {
                return CARTRIDGE_OUT_PIXELS;
            }
            if (progress < 0.85f) {
                return Mth.lerp(easeOut((progress - 0.60f) / 0.25f),
                        CARTRIDGE_OUT_PIXELS, CARTRIDGE_UNLATCH_PIXELS);
            }
            return CARTRIDGE_UNLATCH_PIXELS * (1.0f - easeOut((progress - 0.85f) / 0.15f));
        }
        // With no reload running, the cartridge starts 2.5 px out and settles to 0 as equip
        // progress reaches 1.
        float equip = ClientFlameState.equipProgress(player, partialTick);
        return CARTRIDGE_EQUIP_PIXELS * (1.0f - easeOut(equip));
    }

    /**
     * Where the support hand goes, in held-item pixels: the grip normally,
     * moving to the cartridge as the reload pose eases in.
     */
    public static Vector3f supportHandTarget(Player player, float partialTick) {
        Vector3f gripAtGun = new Vector3f(SUPPORT_GRIP_X, SUPPORT_GRIP_Y, SUPPORT_GRIP_Z);
        float pose = reloadPose(ClientFlameState.reloadProgress(player, partialTick));
        // A pose of 0 means either no reload or fully closed, so the plain grip is returned.
        if (pose <= 0.0f) {
            return gripAtGun;
        }
        // The hand follows the cartridge down, but only up to 6 px.
        float drop = Math.min(cartridgeDrop(player, partialTick), 6.0f);
        Vector3f cartridgeLevel = new Vector3f(
                SUPPORT_CARTRIDGE_X, SUPPORT_CARTRIDGE_Y - drop, SUPPORT_CARTRIDGE_Z);
        // JOML lerp changes gripAtGun in place and returns it. That is fine here because the
        // vector was created above.
        return gripAtGun.lerp(cartridgeLevel, pose);
    }

    /**
     * Fuel gauge needle angle in degrees: sweeps from -GAUGE_SWEEP (empty)
     * to +GAUGE_SWEEP (50 fuel), always full for creative players, jitters
     * while firing and falls back to empty during a reload.
     */
    public static float gaugeAngle(ItemStack stack, Player player, float partialTick) {
        boolean bottomless = player != null && player.getAbilities().instabuild;
        // Example: half a tank gives fuel 0.5 and a needle at 0 degrees.
        float fuel = bottomless ? 1.0f : FuelTank.fuel(stack.getDamageValue()) / (float) FuelTank.CAPACITY;
        float base = Mth.lerp(fuel, -GAUGE_SWEEP, GAUGE_SWEEP);
        // With no player, the needle shows fuel only, with no shiver and no reload drop.
        if (player == null) {
            return base;
        }

        // The needle shivers while firing.
        float fireAge = ClientFlameState.fireTime(player, partialTick);
        if (fireAge >= 0.0f) {
            // Two sines out of step with each other, amplitudes 4 and 2, so the shake reaches up
            // to about 6 degrees either way.
            base += Mth.sin(fireAge * 3.1f) * 4.0f + Mth.sin(fireAge * 7.3f) * 2.0f;
        }
        // During a reload the needle drops to empty.
        float reload = reloadPose(ClientFlameState.reloadProgress(player, partialTick));
        // At full reload pose the needle reads empty whatever the fuel, and it blends there as the
        // pose eases in.
        return Mth.lerp(reload, base, -GAUGE_SWEEP);
    }

    /**
     * Pulsing scale for the pilot flame: a gentle flicker at idle, larger
     * and faster while firing.
     */
    public static float pilotScale(Player player, float partialTick) {
        float age = player.tickCount + partialTick;
        float fireAge = ClientFlameState.fireTime(player, partialTick);
        if (fireAge >= 0.0f) {
            // Firing scale swings between 1.15 and 1.55; idle scale stays within about 0.87 to
            // 1.13.
            return 1.35f + 0.2f * Mth.sin(age * 2.1f);
        }
        return 1.0f + 0.08f * Mth.sin(age * 0.9f) + 0.05f * Mth.sin(age * 2.7f);
    }

    /**
     * First-person hand transform: base placement, equip raise, reload
     * tilt and the firing kick.
     *
     * @param partialTick frame fraction
     * @param equipProcess the vanilla equip progress of the hand
     */
    public static void applyFirstPerson(PoseStack pose, Player player, HumanoidArm arm,
                                        float partialTick, float equipProcess) {
        // side mirrors the horizontal offsets and the Z roll for the left hand.
        float side = arm == HumanoidArm.RIGHT ? 1.0f : -1.0f;
        // The vanilla equip progress lowers the gun by up to a further 0.6 while items are being
        // switched.
        pose.translate(side * 0.56f, -0.52f + equipProcess * -0.6f, -0.72f);

        // Equip: starts lowered and tilted, rising into place as the equip
        // animation finishes.
        float retract = 1.0f - easeOut(ClientFlameState.equipProgress(player, partialTick));
        pose.translate(0.0f, -0.18f * retract, 0.0f);
        pose.mulPose(Axis.XP.rotationDegrees(-22.0f * retract));

        // The reload tilt comes after the equip transform and before the kick, so the kick acts in
        // the tilted frame.
        float reload = reloadPose(ClientFlameState.reloadProgress(player, partialTick));
        if (reload > 0.0f) {
            pose.translate(-side * 0.08f * reload, -0.1f * reload, 0.06f * reload);
            pose.mulPose(Axis.ZP.rotationDegrees(side * 32.0f * reload));
            // Tilt the gun up while it is open.
            pose.mulPose(Axis.XP.rotationDegrees(14.0f * reload));
        }

        // Firing: a kick that ramps up, then decays into a steady burn,
        // plus a small shake.
        float fireAge = ClientFlameState.fireTime(player, partialTick);
        if (fireAge >= 0.0f) {
            // The ramp reaches 0.35 at tick 4, where the decay also starts at 0.2 + 0.15 = 0.35,
            // so the kick has no jump. It then settles toward 0.15.
            float kick = fireAge < 4.0f
                    ? 0.35f * fireAge / 4.0f      // recoil ramp
                    : 0.2f * (float) Math.exp(-(fireAge - 4.0f) / 3.0f) + 0.15f; // idle burn
            pose.translate(0.0f, 0.0f, 0.05f * kick);
            pose.mulPose(Axis.XP.rotationDegrees(3.0f * kick));
            pose.translate(
                    Mth.sin(fireAge * 2.9f) * 0.0035f,
                    Mth.cos(fireAge * 3.7f) * 0.0030f,
                    Mth.sin(fireAge * 5.3f) * 0.0040f);
        } else {
            // After release, the kick settles back over a few ticks.
            float stopAge = ClientFlameState.stopTime(player, partialTick);
            if (stopAge >= 0.0f && stopAge < 6.0f) {
                // The settle starts at 0.15, matching the steady-burn kick, and reaches 0 after 6
                // ticks; at 3 ticks it is 0.075.
                float settle = 0.15f * (1.0f - stopAge / 6.0f);
                pose.translate(0.0f, 0.0f, 0.05f * settle);
            }
        }
    }
}
