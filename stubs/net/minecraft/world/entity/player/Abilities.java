// Stand-in for Minecraft's Abilities (stubs/).
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean invulnerable;
    public boolean instabuild;
    public boolean mayBuild = true;
}
