// Stand-in for Minecraft's RenderType (stubs/): names a buffer.
package net.minecraft.client.renderer;

public class RenderType {
}
