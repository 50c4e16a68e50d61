// Stand-in for Mojang's VertexConsumer (stubs/).
package com.mojang.blaze3d.vertex;

/**
 * Lacks the game's normal and overlay setters.
 */
public interface VertexConsumer {
    VertexConsumer addVertex(float x, float y, float z);

    VertexConsumer setUv(float u, float v);

    VertexConsumer setColor(float r, float g, float b, float a);

    VertexConsumer setLight(int light);
}
