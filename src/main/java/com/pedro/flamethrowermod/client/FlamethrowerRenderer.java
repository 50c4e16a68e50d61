package com.pedro.flamethrowermod.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.pedro.flamethrowermod.item.FlamethrowerItem;
import com.pedro.flamethrowermod.logic.FuelTank;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Draws the flamethrower from separate part models, so the gauge needle, cartridge, pilot light and
 * hot nozzle can each be posed on their own. The parts are standalone models under
 * {@code flamethrowermod:item/}.
 * <p>
 * In first person, when the flamethrower is in the main hand, the player's free arm is drawn
 * supporting it.
 */
public class FlamethrowerRenderer extends BlockEntityWithoutLevelRenderer {
    /**
     * Each part is its own model drawn into the same buffer, so parts can be moved independently
     * of the body.
     */
    public static final ModelResourceLocation BODY = part("flamethrower_body");
    public static final ModelResourceLocation CARTRIDGE = part("flamethrower_cartridge");
    public static final ModelResourceLocation PILOT = part("flamethrower_pilot");
    public static final ModelResourceLocation HOT_NOZZLE = part("flamethrower_hot_nozzle");
    /** The gauge needle, drawn as its own part and rotated each frame. */
    public static final ModelResourceLocation NEEDLE = part("flamethrower_needle");

    /** The needle's pivot, in block units. */
    private static final float NEEDLE_X = 0.325F;
    /**
     * Pixels divided by 16: Y is 8.5/16 and Z is 6.5/16.
     */
    private static final float NEEDLE_Y = 0.53125F;
    private static final float NEEDLE_Z = 0.40625F;
    /** Full-bright, so the lit pilot and nozzle never darken. */
    private static final int FULL_BRIGHT = 15728880;

    /**
     * The support arm's pose: the direction it points, its twist about that direction, and its scale.
     */
    private static final float SUPPORT_ARM_DIR_X = 0.45F;
    /**
     * Only X is negated for a left-handed player; Y and Z are shared by both sides.
     */
    private static final float SUPPORT_ARM_DIR_Y = -0.55F;
    private static final float SUPPORT_ARM_DIR_Z = 0.7F;
    /**
     * Its sign is flipped for a left-handed player so the twist mirrors too.
     */
    private static final float SUPPORT_ARM_TWIST = 0.0F;
    private static final float SUPPORT_ARM_SCALE = 1.4F;

    /**
     * The point the pilot light is scaled about, in block units.
     */
    private static final float PILOT_X = 0.5F;
    /**
     * Y is 5.5/16. The negative Z puts this point in front of the block origin.
     */
    private static final float PILOT_Y = 0.34375F;
    private static final float PILOT_Z = -0.51875F;

    public FlamethrowerRenderer() {
        super(Minecraft.getInstance().getBlockEntityRenderDispatcher(), Minecraft.getInstance().getEntityModels());
    }

    /**
     * The "standalone" variant names a model loaded on its own rather than through an item or
     * block state.
     */
    private static ModelResourceLocation part(String path) {
        return new ModelResourceLocation(
                ResourceLocation.fromNamespaceAndPath("flamethrowermod", "item/" + path), "standalone");
    }

    /**
     * Draws the player's free hand gripping the flamethrower, using the player's own renderer so the
     * arm matches their skin. For a left-handed player the pose is mirrored and the right hand is drawn.
     */
    private static void renderSupportArm(PoseStack pose, MultiBufferSource source, int light,
                                         AbstractClientPlayer player, float partialTick) {
        // If the player's renderer is not a PlayerRenderer, no support arm is drawn.
        if (!(Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(player) instanceof PlayerRenderer renderer)) {
            return;
        }
        boolean rightHanded = player.getMainArm() == HumanoidArm.RIGHT;
        float armDirX = rightHanded ? SUPPORT_ARM_DIR_X : -SUPPORT_ARM_DIR_X;
        // Where the hand grips, in item pixels, mirrored about x=8 for a left-handed player.
        Vector3f target = FlamethrowerAnimation.supportHandTarget(player, partialTick);
        // For example, a grip at x=11 becomes x=5.
        float targetX = rightHanded ? target.x : 16.0F - target.x;
        pose.pushPose();
        // Item pixels become block units: a target of (8, 4, 2) moves by (0.5, 0.25, 0.125).
        pose.translate(targetX / 16.0F, target.y / 16.0F, target.z / 16.0F);
        // Turn the arm's downward axis to point along the support direction.
        pose.mulPose(new Quaternionf().rotationTo(0.0F, -1.0F, 0.0F, -armDirX, SUPPORT_ARM_DIR_Y, SUPPORT_ARM_DIR_Z));
        // The rotation, twist and scale must come before the hand offset, so that offset is
        // applied in the arm's own scaled frame.
        pose.mulPose(Axis.YP.rotationDegrees((rightHanded ? 1.0F : -1.0F) * SUPPORT_ARM_TWIST));
        pose.scale(SUPPORT_ARM_SCALE, SUPPORT_ARM_SCALE, SUPPORT_ARM_SCALE);
        // Shift from the shoulder anchor out to the hand; slim arms sit closer in.
        boolean slim = player.getSkin().model() == PlayerSkin.Model.SLIM;
        // 6 pixels for wide arms, 5.5 for slim.
        float handOutX = slim ? 5.0F + 0.5F : 5.0F + 1.0F;
        // The hand is moved toward the free side and 11/16 down the arm. The sign flips with
        // handedness.
        pose.translate(-(rightHanded ? 1.0F : -1.0F) * handOutX / 16.0F, -0.6875F, 0.0F);
        // A right-handed player's free hand is the left one.
        if (rightHanded) {
            renderer.renderLeftHand(pose, source, light, player);
        } else {
            renderer.renderRightHand(pose, source, light, player);
        }
        pose.popPose();
    }

    /**
     * True when this first-person view shows the flamethrower in the player's main hand, so the
     * support arm belongs here.
     */
    private static boolean isMainHandView(ItemDisplayContext context, Player player) {
        // The right-hand view is the main-hand view only when the main arm is right, and the
        // reverse. A flamethrower held only in the offhand never gets the support arm.
        boolean shownInRightHand = context == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND;
        boolean mainHandIsRight = player.getMainArm() == HumanoidArm.RIGHT;
        return shownInRightHand == mainHandIsRight && player.getMainHandItem().getItem() instanceof FlamethrowerItem;
    }

    @Override
    public void renderByItem(ItemStack stack, ItemDisplayContext context, PoseStack pose, MultiBufferSource source, int light, int overlay) {
        Minecraft mc = Minecraft.getInstance();
        float partialTick = mc.getTimer().getGameTimeDeltaPartialTick(true);
        // In a first-person view the holder is the local player; otherwise it is the entity being rendered.
        LivingEntity holder = context.firstPerson() ? mc.player : FlamethrowerRenderContext.holder();
        // Outside first person the holder may be null or a non-player mob. In both cases player is
        // null and the null-safe paths below apply.
        Player player = holder instanceof Player found ? found : null;

        ItemRenderer itemRenderer = mc.getItemRenderer();
        ModelManager modelManager = mc.getModelManager();
        // One consumer is shared by every part, so the foil glint covers all of them alike.
        VertexConsumer vertexConsumer = ItemRenderer.getFoilBufferDirect(
                source, Sheets.cutoutBlockSheet(), true, stack.hasFoil());

        itemRenderer.renderModelLists(modelManager.getModel(BODY), stack, light, overlay, pose, vertexConsumer);

        // The gauge needle, rotated about its pivot.
        pose.pushPose();
        // Translate to the pivot, rotate, then translate back, so the needle turns about its pivot
        // instead of the model origin.
        pose.translate(NEEDLE_X, NEEDLE_Y, NEEDLE_Z);
        pose.mulPose(Axis.XP.rotationDegrees(FlamethrowerAnimation.gaugeAngle(stack, player, partialTick)));
        pose.translate(-NEEDLE_X, -NEEDLE_Y, -NEEDLE_Z);
        itemRenderer.renderModelLists(modelManager.getModel(NEEDLE), stack, light, overlay, pose, vertexConsumer);
        pose.popPose();

        // The cartridge, lowered by its drop in pixels; no holder means no drop.
        float drop = player == null ? 0.0F : FlamethrowerAnimation.cartridgeDrop(player, partialTick);
        pose.pushPose();
        // Drop is in pixels. A positive drop moves the cartridge down.
        pose.translate(0, -drop / 16.0F, 0);
        itemRenderer.renderModelLists(modelManager.getModel(CARTRIDGE), stack, light, overlay, pose, vertexConsumer);
        pose.popPose();

        // First person, main hand: also draw the free hand supporting the gun.
        if (context.firstPerson() && player instanceof AbstractClientPlayer clientPlayer
                && isMainHandView(context, player)) {
            renderSupportArm(pose, source, light, clientPlayer, partialTick);
        }

        // Nothing lit with an empty tank, except in creative.
        boolean hasFuel = !FuelTank.isEmpty(stack.getDamageValue()) || player != null && player.getAbilities().instabuild;
        // Nothing lit without a holder or while reloading.
        boolean reloading = player == null || ClientFlameState.reloadProgress(player, partialTick) >= 0.0F;
        // A negative reload progress means no reload is running. Since a null player counts as
        // reloading, player is non-null past this return.
        if (!hasFuel || reloading) {
            return;
        }

        float pilotScale = FlamethrowerAnimation.pilotScale(player, partialTick);
        // Scale the pilot light about its own position.
        pose.pushPose();
        // Same pivot trick as the needle, so the pilot grows and shrinks in place.
        pose.translate(PILOT_X, PILOT_Y, PILOT_Z);
        pose.scale(pilotScale, pilotScale, pilotScale);
        pose.translate(-PILOT_X, -PILOT_Y, -PILOT_Z);
        // Full-bright light is used in place of the incoming light, so the flame stays lit in the
        // dark.
        itemRenderer.renderModelLists(modelManager.getModel(PILOT), stack, FULL_BRIGHT, overlay, pose, vertexConsumer);
        pose.popPose();

        // A negative fire time means not firing. The nozzle is drawn with the unscaled pose
        // because the pilot's pose was popped first.
        if (ClientFlameState.fireTime(player, partialTick) >= 0.0F) {
            itemRenderer.renderModelLists(modelManager.getModel(HOT_NOZZLE), stack, FULL_BRIGHT, overlay, pose, vertexConsumer);
        }
    }
}
