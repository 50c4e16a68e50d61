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
        head.yRot = 0.0F;
        rightArm.xRot = rightArm.yRot = leftArm.xRot = leftArm.yRot = 0.0F;
        rightArmPose.applyTransform(this, entity, HumanoidArm.RIGHT);
        leftArmPose.applyTransform(this, entity, HumanoidArm.LEFT);
    }

    public static final class ArmPose {
        public static final ArmPose EMPTY = new ArmPose("EMPTY", false, null);
        public static final ArmPose ITEM = new ArmPose("ITEM", false, null);

        private final String name;
        private final IArmPoseTransformer transformer;

        private ArmPose(String name, boolean twoHanded, IArmPoseTransformer transformer) {
            this.name = name;
            this.transformer = transformer;
        }

        public static ArmPose create(String name, boolean twoHanded, IArmPoseTransformer transformer) {
            return new ArmPose(name, twoHanded, transformer);
        }

        public void applyTransform(HumanoidModel<?> model, LivingEntity entity, HumanoidArm arm) {
            if (transformer != null) {
                transformer.applyTransform(model, entity, arm);
            }
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
