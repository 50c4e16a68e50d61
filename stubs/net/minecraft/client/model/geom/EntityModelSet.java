// Stand-in for Minecraft's EntityModelSet (stubs/): handed to item renderers, unused here.
package net.minecraft.client.model.geom;

public class EntityModelSet {
}
