// Stand-in for Minecraft's BaseFireBlock (stubs/): fire fits in air above a solid block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseFireBlock extends Block {
    protected BaseFireBlock() { super(false); }

    public static boolean canBePlacedAt(Level level, BlockPos pos, Direction direction) {
        return level.getBlockState(pos).isAir() && level.getBlockState(pos.below()).isSolid();
    }

    /**
     * Always plain fire; Minecraft gives soul fire above soul fire base blocks.
     */
    public static BlockState getState(Level level, BlockPos pos) { return Blocks.FIRE.defaultBlockState(); }
}
