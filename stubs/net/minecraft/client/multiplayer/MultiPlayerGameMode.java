// Stand-in for Minecraft's MultiPlayerGameMode (stubs/): the player's use input, run on the client, then on the server.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;

    public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }

    public InteractionResult useItem(Player player, InteractionHand hand) {
        InteractionResult client = player.getItemInHand(hand).getItem().use(player.level(), player, hand).getResult();
        ServerPlayer server = minecraft.player.serverPlayer();
        // Runs the server's use right away in this call, where the game sends it as a packet; its
        // result is dropped.
        server.getItemInHand(hand).getItem().use(server.level(), server, hand);
        return client;
    }

    public void releaseUsingItem(Player player) {
        player.releaseUsingItem();
        minecraft.player.serverPlayer().releaseUsingItem();
    }
}
