// Stand-in for Minecraft's GameType (stubs/): only what the mod's runs call.
package net.minecraft.world.level;

import net.minecraft.world.entity.player.Abilities;

public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

    /**
     * Leaves mayfly and flying unset; Minecraft sets them too.
     */
    public void updatePlayerAbilities(Abilities abilities) {
        abilities.instabuild = this == CREATIVE;
        abilities.invulnerable = this == CREATIVE || this == SPECTATOR;
        abilities.mayBuild = this == SURVIVAL || this == CREATIVE;
    }
}
