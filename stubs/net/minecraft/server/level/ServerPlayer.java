// Stand-in for Minecraft's ServerPlayer (stubs/): game mode, PvP and action-bar messages to its client.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) { super(level); }

    public boolean setGameMode(GameType mode) {
        gameMode = mode;
        mode.updatePlayerAbilities(getAbilities());
        // Returns true even when the mode is unchanged; Minecraft returns false then.
        return true;
    }

    @Override
    public boolean canHarmPlayer(Player other) { return ((ServerLevel) level()).getServer().isPvpAllowed(); }

    @Override
    public void displayClientMessage(Component message, boolean actionBar) {
        if (actionBar) {
            Minecraft.getInstance().gui.setOverlayMessage(message, false);
        }
    }
}
