// Stand-in for Forge's SimpleChannel (stubs/): a message sent to the server is encoded behind its index,
// decoded, and handed to its consumer with the integrated server's player as the sender.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class SimpleChannel {
    private final ResourceLocation name;
    private final List<MessageBuilder<?>> messages = new ArrayList<>();

    SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, NetworkDirection direction) {
        return new MessageBuilder<>(type);
    }

    @SuppressWarnings("unchecked")
    public void send(Object message, PacketDistributor.PacketTarget target) {
        int index = 0;
        while (index < messages.size() && !messages.get(index).type.isInstance(message)) {
            index++;
        }
        if (index == messages.size()) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on channel " + name);
        }
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        buffer.writeVarInt(index);
        ((MessageBuilder<Object>) messages.get(index)).encoder.accept(message, buffer);
        MessageBuilder<Object> received = (MessageBuilder<Object>) messages.get(buffer.readVarInt());
        received.consumer.accept(received.decoder.apply(buffer),
                new CustomPayloadEvent.Context(Minecraft.getInstance().player.serverPlayer()));
    }

    public final class MessageBuilder<M> {
        private final Class<M> type;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, CustomPayloadEvent.Context> consumer;

        private MessageBuilder(Class<M> type) {
            this.type = type;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, CustomPayloadEvent.Context> consumer) { this.consumer = consumer; return this; }

        public void add() {
            messages.add(this);
        }
    }
}
