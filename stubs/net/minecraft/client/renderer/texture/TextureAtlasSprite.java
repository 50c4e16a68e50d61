// Stand-in for Minecraft's TextureAtlasSprite (stubs/): a texture's cell in a 16x16 atlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
    private final ResourceLocation name;
    private final int slot;

    public TextureAtlasSprite(ResourceLocation name, int slot) {
        this.name = name;
        this.slot = slot;
    }

    public ResourceLocation contents() { return name; }
    public float getU0() { return (slot % 16) / 16.0F; }
    public float getU1() { return (slot % 16 + 1) / 16.0F; }
    public float getV0() { return (slot / 16) / 16.0F; }
    public float getV1() { return (slot / 16 + 1) / 16.0F; }
}
