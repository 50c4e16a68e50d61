/*
 * Declares the mod's single network channel and one empty packet that a client sends to ask the
 * server to reload the held flamethrower. register must run before any packet is sent, and the
 * protocol version must match on both ends of the connection.
 */
package com.pedro.flamethrowermod.network;

import com.pedro.flamethrowermod.item.FlamethrowerItem;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;

public final class ModNetwork {
    private ModNetwork() {}

    public static final SimpleChannel CHANNEL = ChannelBuilder.named(
            ResourceLocation.fromNamespaceAndPath("flamethrowermod", "main")
    ).networkProtocolVersion(1).simpleChannel();

    public static void register() {
        CHANNEL.messageBuilder(ReloadRequest.class, NetworkDirection.PLAY_TO_SERVER)
                .encoder((packet, buffer) -> {})
                .decoder(buffer -> new ReloadRequest())
                .consumerMainThread((packet, context) -> {
                    ServerPlayer player = context.getSender();
                    if (player != null) FlamethrowerItem.requestReload(player);
                })
                .add();
    }

    public static void sendReloadRequest() {
        CHANNEL.send(new ReloadRequest(), PacketDistributor.SERVER.noArg());
    }

    public record ReloadRequest() {}
}
