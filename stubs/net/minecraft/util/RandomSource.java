// Stand-in for Minecraft's RandomSource (stubs/): java.util.Random behind the game's interface.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int nextInt(int bound);
    float nextFloat();
    double nextDouble();
    double nextGaussian();
    boolean nextBoolean();

    static RandomSource create() {
        Random random = new Random();
        return new RandomSource() {
            public int nextInt(int bound) { return random.nextInt(bound); }
            public float nextFloat() { return random.nextFloat(); }
            public double nextDouble() { return random.nextDouble(); }
            public double nextGaussian() { return random.nextGaussian(); }
            public boolean nextBoolean() { return random.nextBoolean(); }
        };
    }
}
