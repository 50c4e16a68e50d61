// Stand-in for Mojang's BufferBuilder (stubs/): keeps the vertices it is handed, with colour and light.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
    public final List<Vertex> vertices = new ArrayList<>();

    public static final class Vertex {
        public final float x, y, z;
        public float r, g, b, a;
        public int light;

        Vertex(float x, float y, float z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }

    private Vertex last() { return vertices.get(vertices.size() - 1); }

    @Override
    public VertexConsumer addVertex(float x, float y, float z) {
        vertices.add(new Vertex(x, y, z));
        return this;
    }

    @Override
    public VertexConsumer setUv(float u, float v) { return this; }

    @Override
    public VertexConsumer setColor(float r, float g, float b, float a) {
        Vertex v = last();
        v.r = r;
        v.g = g;
        v.b = b;
        v.a = a;
        return this;
    }

    @Override
    public VertexConsumer setLight(int light) {
        last().light = light;
        return this;
    }
}
