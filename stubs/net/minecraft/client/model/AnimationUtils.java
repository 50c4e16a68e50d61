// Stand-in for Minecraft's AnimationUtils (stubs/): a plain two-handed hold aimed where the head looks.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public final class AnimationUtils {
    private AnimationUtils() {}

    public static void animateCrossbowHold(ModelPart rightArm, ModelPart leftArm, ModelPart head, boolean rightHanded) {
        ModelPart gun = rightHanded ? rightArm : leftArm;
        ModelPart support = rightHanded ? leftArm : rightArm;
        float side = rightHanded ? 1.0F : -1.0F;
        gun.xRot = head.xRot - (float) Math.PI / 2.0F;
        support.xRot = gun.xRot + 0.1F;
        gun.yRot = head.yRot - 0.3F * side;
        support.yRot = head.yRot + 0.6F * side;
    }
}
