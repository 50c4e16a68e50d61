// Stand-in for Minecraft's RandomSource (stubs/): java.util.Random under the game's name.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
    private RandomSource(long seed) { super(seed); }
    private RandomSource() {}
    public static RandomSource create() { return new RandomSource(); }
    public static RandomSource create(long seed) { return new RandomSource(seed); }
}
