// Stand-in for Minecraft's HumanoidModel (stubs/): head and arms; custom arm poses run their transformer.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.IArmPoseTransformer;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart head = new ModelPart();
    public final ModelPart rightArm = new ModelPart();
    public final ModelPart leftArm = new ModelPart();
    public ArmPose rightArmPose = ArmPose.EMPTY;
    public ArmPose leftArmPose = ArmPose.EMPTY;

    /** Head follows the view; arms hang, then each custom arm pose moves them. */
    public void setupAnim(T entity, float partialTick) {
        head.xRot = entity.getXRot() * (float) Math.PI / 180.0F;
        // Head yaw stays zero here, where the game turns the head by the head yaw.
        head.yRot = 0.0F;
        rightArm.xRot = rightArm.yRot = leftArm.xRot = leftArm.yRot = 0.0F;
        rightArmPose.transformer().applyTransform(this, entity, HumanoidArm.RIGHT);
        leftArmPose.transformer().applyTransform(this, entity, HumanoidArm.LEFT);
    }

    public record ArmPose(String name, IArmPoseTransformer transformer) {
        public static final ArmPose EMPTY = new ArmPose("EMPTY", (model, entity, arm) -> {});
        public static final ArmPose ITEM = new ArmPose("ITEM", (model, entity, arm) -> {});

        /**
         * Drops twoHanded, which the game's arm pose keeps.
         */
        public static ArmPose create(String name, boolean twoHanded, IArmPoseTransformer transformer) {
            return new ArmPose(name, transformer);
        }

        @Override
        public String toString() { return name; }
    }
}
