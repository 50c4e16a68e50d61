// Stand-in for Minecraft's Blaze (stubs/): a mob that fire does not burn.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Blaze extends LivingEntity {
    public Blaze(Level level) { super(level, 0.6F, 1.8F, 1.53F); }
    @Override
    public boolean fireImmune() { return true; }
}
