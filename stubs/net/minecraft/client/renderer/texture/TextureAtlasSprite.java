// Stand-in for Minecraft's TextureAtlasSprite (stubs/): a texture's cell in a 16x16 atlas.
package net.minecraft.client.renderer.texture;

public record TextureAtlasSprite(int slot) {
    /**
     * Fixed 16x16 grid, unlike Minecraft's stitched atlas.
     */
    public float getU0() { return (slot % 16) / 16.0F; }
    public float getU1() { return (slot % 16 + 1) / 16.0F; }
    public float getV0() { return (slot / 16) / 16.0F; }
    public float getV1() { return (slot / 16 + 1) / 16.0F; }
}
