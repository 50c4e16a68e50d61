// Stand-in for Minecraft's TextureSheetParticle (stubs/): a textured square facing the camera.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public abstract class TextureSheetParticle extends Particle {
    protected TextureAtlasSprite sprite;
    protected float quadSize = 0.1F;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }

    public void setSpriteFromAge(SpriteSet sprites) {
        if (isAlive()) {
            sprite = sprites.get(age, lifetime);
        }
    }

    protected float getU0() { return sprite.getU0(); }
    protected float getU1() { return sprite.getU1(); }
    protected float getV0() { return sprite.getV0(); }
    protected float getV1() { return sprite.getV1(); }
    public float getQuadSize(float partialTick) { return quadSize; }

    @Override
    public void render(VertexConsumer buffer, Camera camera, float partialTick) {
        Vec3 cam = camera.getPosition();
        float cx = (float) (Mth.lerp(partialTick, xo, x) - cam.x);
        float cy = (float) (Mth.lerp(partialTick, yo, y) - cam.y);
        float cz = (float) (Mth.lerp(partialTick, zo, z) - cam.z);
        float s = getQuadSize(partialTick);
        int light = getLightColor(partialTick);
        float[][] corners = {{-1, -1, getU1(), getV1()}, {-1, 1, getU1(), getV0()}, {1, 1, getU0(), getV0()}, {1, -1, getU0(), getV1()}};
        for (float[] c : corners) {
            // The quad is built flat in the x-y plane at the particle's depth and ignores the
            // camera's rotation, unlike Minecraft, which turns each particle quad to face the
            // camera.
            buffer.addVertex(cx + c[0] * s, cy + c[1] * s, cz).setUv(c[2], c[3]).setColor(rCol, gCol, bCol, alpha).setLight(light);
        }
    }
}
