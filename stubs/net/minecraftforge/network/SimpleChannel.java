// Stand-in for Forge's SimpleChannel (stubs/): a message to the server is encoded, decoded and run there.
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

    SimpleChannel(ResourceLocation name) { this.name = name; }

    /**
     * The direction is ignored, unlike Forge, which only accepts the message when it travels in
     * that direction.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, NetworkDirection direction) {
        return new MessageBuilder<>(type);
    }

    @SuppressWarnings("unchecked")
    public void send(Object message, PacketDistributor.PacketTarget target) {
        MessageBuilder<Object> builder = (MessageBuilder<Object>) messages.stream().filter(m -> m.type.isInstance(message))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("Unregistered message " + message + " on " + name));
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        builder.encoder.accept(message, buffer);
        // No packet is sent: the handler runs immediately on the calling thread, whereas Forge
        // sends the message to the server and runs the consumer on the server's main thread.
        builder.consumer.accept(builder.decoder.apply(buffer), new CustomPayloadEvent.Context(Minecraft.getInstance().player.serverPlayer()));
    }

    public final class MessageBuilder<M> {
        private final Class<M> type;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, CustomPayloadEvent.Context> consumer;

        private MessageBuilder(Class<M> type) { this.type = type; }
        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, CustomPayloadEvent.Context> consumer) { this.consumer = consumer; return this; }
        public void add() { messages.add(this); }
    }
}
