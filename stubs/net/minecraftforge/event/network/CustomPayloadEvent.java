// Stand-in for Forge's CustomPayloadEvent (stubs/).
package net.minecraftforge.event.network;

import net.minecraft.server.level.ServerPlayer;

public final class CustomPayloadEvent {
    private CustomPayloadEvent() {}

    public record Context(ServerPlayer sender) {
        public ServerPlayer getSender() { return sender; }
    }
}
