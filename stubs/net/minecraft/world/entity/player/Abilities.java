// Stand-in for Minecraft's Abilities (stubs/): only what the mod calls.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean invulnerable;
    public boolean instabuild;
    public boolean mayBuild = true;
}
