// Stand-in for Minecraft's Blocks (stubs/): air, a solid block, water and fire are enough.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block AIR = new Block(false);
    public static final Block STONE = new Block(true);
    public static final Block WATER = new Block(false);
    public static final Block FIRE = new BaseFireBlock() {};

    private Blocks() {}
}
