// Stand-in for Minecraft's Mth (stubs/).
package net.minecraft.util;

public final class Mth {
    public static final float DEG_TO_RAD = (float) (Math.PI / 180.0);

    private Mth() {}

    /**
     * Exact Math.sin; Minecraft's uses a lookup table.
     */
    public static float sin(float v) { return (float) Math.sin(v); }
    public static float cos(float v) { return (float) Math.cos(v); }
    public static float lerp(float t, float a, float b) { return a + t * (b - a); }
    public static double lerp(double t, double a, double b) { return a + t * (b - a); }
    public static float clamp(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
}
