// Stand-in for Minecraft's GameRenderer (stubs/): one frame: players, first-person hands, particles.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class GameRenderer {
    private final Minecraft mc;
    private final Camera camera = new Camera();
    /** What this frame's particles handed over. */
    public BufferBuilder particles = new BufferBuilder();

    public GameRenderer(Minecraft mc) { this.mc = mc; }

    public void render(float partialTick) {
        mc.getTimer().setPartialTick(partialTick);
        LocalPlayer player = mc.player;
        camera.setup(player, partialTick);
        mc.getItemRenderer().drawn.clear();
        PlayerRenderer renderer = (PlayerRenderer) mc.getEntityRenderDispatcher().getRenderer(player);
        renderer.handsDrawn.clear();
        BufferBuilder world = new BufferBuilder();
        MultiBufferSource source = type -> world;
        // Light is either zero or one fixed value, chosen by whether the eye's block is solid,
        // unlike Minecraft, which reads the level's block and sky light.
        int light = mc.level.getBlockState(BlockPos.containing(player.getEyePosition())).isSolid() ? 0 : 15 << 20;
        boolean firstPerson = mc.options.getCameraType().isFirstPerson();
        for (AbstractClientPlayer shown : mc.level.players()) {
            if (shown != player || !firstPerson) {
                renderer.render(shown, partialTick, new PoseStack(), source, light);
            }
        }
        if (firstPerson) {
            for (InteractionHand hand : InteractionHand.values()) {
                ItemStack stack = player.getItemInHand(hand);
                // An empty hand is skipped, so no bare arm is drawn, unlike Minecraft, which draws
                // the player's arm for an empty main hand.
                if (stack.isEmpty()) {
                    continue;
                }
                HumanoidArm arm = hand == InteractionHand.MAIN_HAND ? player.getMainArm() : player.getMainArm().getOpposite();
                PoseStack pose = new PoseStack();
                if (!IClientItemExtensions.of(stack).applyForgeHandTransform(pose, player, arm, stack, partialTick, 0.0F, 0.0F)) {
                    pose.translate(arm == HumanoidArm.RIGHT ? 0.56F : -0.56F, -0.52F, -0.72F);
                }
                mc.getItemRenderer().renderStatic(stack, arm == HumanoidArm.RIGHT ? ItemDisplayContext.FIRST_PERSON_RIGHT_HAND
                        : ItemDisplayContext.FIRST_PERSON_LEFT_HAND, pose, source, light, 0);
            }
        }
        particles = new BufferBuilder();
        mc.particleEngine.render(camera, partialTick, particles);
    }
}
