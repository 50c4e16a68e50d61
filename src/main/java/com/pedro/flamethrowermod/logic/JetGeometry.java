package com.pedro.flamethrowermod.logic;

/** Shape of the flame jet: a cone that widens from the nozzle, with a hot core close to it. */
public final class JetGeometry {
    private JetGeometry() {}

    public static final double NOZZLE_RADIUS = 0.15D;
    public static final double RADIUS_PER_BLOCK = 0.15D;
    /** The search box around the jet is inflated by this much, so the jet never gets wider. */
    public static final double MAX_RADIUS = 0.9D;
    public static final double CORE_DISTANCE = 1.5D;

    public static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Negative distances give the nozzle radius. For example, 2 blocks out the radius is 0.15 + 2
     * × 0.15 = 0.45, and the 0.9 cap is reached at 5 blocks.
     */
    public static double radiusAt(double along) {
        return Math.min(MAX_RADIUS, NOZZLE_RADIUS + Math.max(0.0D, along) * RADIUS_PER_BLOCK);
    }

    /**
     * Euclidean distance to the nearest point of an axis-aligned box, which is 0 inside it. From
     * (-3, 5, 0.5) to the unit box, dx = -3 and dy = 4, so the distance is 5.
     */
    public static double distanceToBox(double px, double py, double pz,
                                       double minX, double minY, double minZ,
                                       double maxX, double maxY, double maxZ) {
        double dx = px - clamp(px, minX, maxX);
        double dy = py - clamp(py, minY, maxY);
        double dz = pz - clamp(pz, minZ, maxZ);
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * Inclusive: exactly 1.5 counts as core.
     */
    public static boolean isCore(double distance) {
        return distance <= CORE_DISTANCE;
    }
}
