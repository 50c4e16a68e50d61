// Stand-in for Minecraft's FireBlock (stubs/): a fire that stays until removed.
package net.minecraft.world.level.block;

public class FireBlock extends BaseFireBlock {
}
