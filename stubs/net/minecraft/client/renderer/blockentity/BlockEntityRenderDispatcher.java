// Stand-in for Minecraft's BlockEntityRenderDispatcher (stubs/): handed to item renderers, unused here.
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRenderDispatcher {
}
