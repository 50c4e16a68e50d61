// Stand-in for Minecraft's LocalPlayer (stubs/): the client's copy of its server player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;

public class LocalPlayer extends AbstractClientPlayer {
    private final ServerPlayer serverPlayer;

    /**
     * Minecraft's LocalPlayer is filled from network packets, while this stub holds the
     * server-side player itself and copies its state across directly.
     */
    public LocalPlayer(ClientLevel level, ServerPlayer serverPlayer) {
        super(level);
        this.serverPlayer = serverPlayer;
        setUUID(serverPlayer.getUUID());
    }

    public ServerPlayer serverPlayer() { return serverPlayer; }

    /** Brings this copy up to date with what the server sent. */
    public void syncFrom(ServerPlayer s) {
        setPos(s.getX(), s.getY(), s.getZ());
        xo = s.xo;
        yo = s.yo;
        zo = s.zo;
        setYRot(s.getYRot());
        setXRot(s.getXRot());
        yRotO = s.yRotO;
        xRotO = s.xRotO;
        setDeltaMovement(s.getDeltaMovement());
        tickCount = s.tickCount;
        setShiftKeyDown(s.isShiftKeyDown());
        setMainArm(s.getMainArm());
        gameMode = s.gameMode();
        gameMode.updatePlayerAbilities(getAbilities());
        Inventory from = s.getInventory();
        for (int i = 0; i < from.getContainerSize(); i++) {
            getInventory().setItem(i, from.getItem(i).copy());
        }
        getInventory().selected = from.selected;
        if (s.isUsingItem()) {
            setUsingItem(s.getUsedItemHand(), s.getUseItemRemainingTicks());
        } else {
            stopUsingItem();
        }
    }
}
