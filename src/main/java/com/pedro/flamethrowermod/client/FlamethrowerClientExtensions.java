package com.pedro.flamethrowermod.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.pedro.flamethrowermod.item.FlamethrowerItem;
import com.pedro.flamethrowermod.registry.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * Client-side glue for the flamethrower: arm poses, the first-person hand
 * transform and the custom item renderer.
 */
public final class FlamethrowerClientExtensions implements IClientItemExtensions {

    public static final FlamethrowerClientExtensions INSTANCE = new FlamethrowerClientExtensions();

    private FlamethrowerClientExtensions() {
    }

    private BlockEntityWithoutLevelRenderer renderer;

    @Override
    public BlockEntityWithoutLevelRenderer getCustomRenderer() {
        // The renderer is created on first request and reused afterwards.
        if (renderer == null) {
            renderer = new FlamethrowerRenderer();
        }
        return renderer;
    }

    /* Both arms raised in the crossbow hold, on whichever side actually
     * holds the gun. */

    private static final HumanoidModel.ArmPose HOLD_POSE = HumanoidModel.ArmPose.create(
            "FLAMETHROWERMOD_HOLD", true,
            (model, entity, arm) ->
                    AnimationUtils.animateCrossbowHold(
                            model.rightArm, model.leftArm, model.head, gunOnRight(entity)));

    /* Same two-handed hold, with both arms lowered and the support arm
     * turned inward as the reload pose eases in. */
    private static final HumanoidModel.ArmPose RELOAD_POSE = HumanoidModel.ArmPose.create(
            "FLAMETHROWERMOD_RELOAD", true,
            (model, entity, arm) -> {
                // The arm comes from which hand holds the gun rather than the pose's arm argument,
                // so off-hand use mirrors the pose.
                boolean right = gunOnRight(entity);
                AnimationUtils.animateCrossbowHold(model.rightArm, model.leftArm, model.head, right);
                // The pose callback gets no partial tick, so it is read from the client timer.
                // Entities that aren't players keep the plain hold.
                float pose = entity instanceof Player player
                        ? FlamethrowerAnimation.reloadPose(ClientFlameState.reloadProgress(
                                player, Minecraft.getInstance().getTimer().getGameTimeDeltaPartialTick(true)))
                        : 0.0f;
                ModelPart gunArm = right ? model.rightArm : model.leftArm;
                ModelPart supportArm = right ? model.leftArm : model.rightArm;
                // Both arms lower as the pose eases in. At full pose the gun arm gains 0.35 rad
                // and the support arm 0.75 rad.
                gunArm.xRot += 0.35f * pose;
                supportArm.xRot += 0.75f * pose;
                // Turn the support arm inward: right arm +y, left arm -y.
                supportArm.yRot += (right ? 0.35f : -0.35f) * pose;
            });

    @Override
    public HumanoidModel.ArmPose getArmPose(LivingEntity entity, InteractionHand hand, ItemStack stack) {
        return poseFor(stack);
    }

    /** Which grip the stack is in right now (normal vs reload). */
    public static HumanoidModel.ArmPose poseFor(ItemStack stack) {
        // The choice depends only on the stack's reloading state, so the grip switches as soon as
        // that state changes.
        return FlamethrowerItem.isReloading(stack) ? RELOAD_POSE : HOLD_POSE;
    }

    /**
     * Whether the gun is on the right arm, derived from which hand actually
     * holds the item rather than from the pose's own arm parameter.
     */
    private static boolean gunOnRight(LivingEntity entity) {
        // The gun counts as in the main hand unless the off hand has it and the main hand does
        // not. A gun in both hands counts as main hand.
        boolean mainHand = !(entity.getOffhandItem().getItem() instanceof FlamethrowerItem)
                || entity.getMainHandItem().getItem() instanceof FlamethrowerItem;
        // Example: a left-handed player holding it in the main hand gets false, so the gun sits on
        // the left.
        return mainHand == (entity.getMainArm() == HumanoidArm.RIGHT);
    }

    @Override
    public boolean applyForgeHandTransform(PoseStack poseStack, LocalPlayer player, HumanoidArm arm,
                                           ItemStack itemInHand, float partialTick,
                                           float equipProcess, float swingProcess) {
        FlamethrowerAnimation.applyFirstPerson(poseStack, player, arm, partialTick, equipProcess);
        // Returning true tells Forge that this transform replaces the vanilla hand positioning.
        return true;
    }

    /** Plays the dry empty click locally at the player's eyes. */
    public static void playEmptyClick(Player player) {
        // The final false means the click plays immediately, with no distance delay.
        player.level().playLocalSound(player.getX(), player.getEyeY(), player.getZ(),
                ModSounds.EMPTY.get(), SoundSource.PLAYERS, 0.7f, 1.0f, false);
    }
}
