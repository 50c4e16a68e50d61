// Stand-in for Minecraft's BakedModel (stubs/): knows which model it was baked from.
package net.minecraft.client.resources.model;

public interface BakedModel {
    ModelResourceLocation location();
}
