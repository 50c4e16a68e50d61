// Stand-in for Minecraft's PlayerRenderer (stubs/): arm poses, RenderLivingEvent Pre/Post, the held items.
package net.minecraft.client.renderer.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, HumanoidModel<AbstractClientPlayer>> {
    private final ItemRenderer itemRenderer;
    /** The bare arms drawn on their own this frame (first-person hands). */
    public final List<HumanoidArm> handsDrawn = new ArrayList<>();

    public PlayerRenderer(ItemRenderer itemRenderer) {
        super(new HumanoidModel<>());
        this.itemRenderer = itemRenderer;
    }

    public void render(AbstractClientPlayer player, float partialTick, PoseStack pose, MultiBufferSource source, int light) {
        boolean right = player.getMainArm() == HumanoidArm.RIGHT;
        HumanoidModel.ArmPose main = armPose(player, InteractionHand.MAIN_HAND);
        HumanoidModel.ArmPose off = armPose(player, InteractionHand.OFF_HAND);
        model.rightArmPose = right ? main : off;
        model.leftArmPose = right ? off : main;
        // The result of posting Pre is not checked, so a cancelled event still draws the player
        // and posts Post, unlike Forge's renderer, which stops at a cancelled Pre.
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(player, this));
        model.setupAnim(player, partialTick);
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.getItemInHand(hand);
            if (!stack.isEmpty()) {
                HumanoidArm arm = hand == InteractionHand.MAIN_HAND ? player.getMainArm() : player.getMainArm().getOpposite();
                itemRenderer.renderStatic(stack, arm == HumanoidArm.RIGHT ? ItemDisplayContext.THIRD_PERSON_RIGHT_HAND
                        : ItemDisplayContext.THIRD_PERSON_LEFT_HAND, pose, source, light, 0);
            }
        }
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(player, this));
    }

    private static HumanoidModel.ArmPose armPose(AbstractClientPlayer player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (stack.isEmpty()) {
            return HumanoidModel.ArmPose.EMPTY;
        }
        HumanoidModel.ArmPose pose = IClientItemExtensions.of(stack).getArmPose(player, hand, stack);
        return pose != null ? pose : HumanoidModel.ArmPose.ITEM;
    }

    public void renderRightHand(PoseStack pose, MultiBufferSource source, int light, AbstractClientPlayer player) {
        // Only records the arm and draws nothing, unlike Minecraft, which renders the arm model
        // with the player's skin.
        handsDrawn.add(HumanoidArm.RIGHT);
    }

    public void renderLeftHand(PoseStack pose, MultiBufferSource source, int light, AbstractClientPlayer player) {
        handsDrawn.add(HumanoidArm.LEFT);
    }
}
