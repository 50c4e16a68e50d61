package com.pedro.flamethrowermod.client;

import com.pedro.flamethrowermod.item.FlamethrowerItem;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Tracks which living entity is currently being rendered, so the item renderer can find the holder
 * of a flamethrower outside first person. Also sets the arm pose on the model of a player holding
 * the flamethrower, right before that player renders.
 */
@Mod.EventBusSubscriber(modid = "flamethrowermod", value = Dist.CLIENT)
public final class FlamethrowerRenderContext {
    /**
     * Set in Pre and cleared in Post, so it is non-null only while a living entity's render is in
     * progress.
     */
    private static LivingEntity holder;

    private FlamethrowerRenderContext() {
    }

    /**
     * The entity currently being rendered, or {@code null} between renders.
     */
    public static LivingEntity holder() {
        return holder;
    }

    @SubscribeEvent
    public static void onRenderLivingPre(RenderLivingEvent.Pre<?, ?> event) {
        // Recorded before the player check, so a flamethrower held by any living entity can find
        // its holder.
        holder = event.getEntity();
        // Only players with a humanoid model get the arm pose; other entities keep their own.
        if (!(holder instanceof Player) || !(event.getRenderer().getModel() instanceof HumanoidModel<?> model)) {
            return;
        }
        // A flamethrower in either hand poses both arms; the first hand holding one decides the pose.
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = holder.getItemInHand(hand);
            if (stack.getItem() instanceof FlamethrowerItem) {
                HumanoidModel.ArmPose pose = FlamethrowerClientExtensions.poseFor(stack);
                model.rightArmPose = pose;
                model.leftArmPose = pose;
                return;
            }
        }
    }

    @SubscribeEvent
    public static void onRenderLivingPost(RenderLivingEvent.Post<?, ?> event) {
        // Cleared after every entity, so an item drawn outside an entity render sees null instead
        // of the last entity drawn.
        holder = null;
    }
}
