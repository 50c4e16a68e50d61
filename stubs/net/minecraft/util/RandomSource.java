// Stand-in for Minecraft's RandomSource (stubs/): java.util.Random under the game's name.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
    public static RandomSource create() { return new RandomSource(); }
}
