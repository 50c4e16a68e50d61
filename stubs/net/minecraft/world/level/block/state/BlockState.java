// Stand-in for Minecraft's BlockState (stubs/): one state per block.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;

public record BlockState(Block block, boolean solid) {
    public Block getBlock() { return block; }
    public boolean is(Block other) { return block == other; }
    public boolean isAir() { return block == Blocks.AIR; }
    public boolean isSolid() { return solid; }
    /**
     * Only the water block reports fluid; nothing is waterlogged.
     */
    public FluidState getFluidState() { return new FluidState(block == Blocks.WATER); }
}
