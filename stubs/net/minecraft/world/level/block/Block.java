// Stand-in for Minecraft's Block (stubs/): a full cube that is solid or not.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState defaultState;

    public Block(boolean solid) { this.defaultState = new BlockState(this, solid); }
    public BlockState defaultBlockState() { return defaultState; }
}
