// Stand-in for Minecraft's ModelPart (stubs/): a part's rotation.
package net.minecraft.client.model.geom;

public class ModelPart {
    public float xRot;
    public float yRot;
}
