// Stand-in for Minecraft's FriendlyByteBuf (stubs/): values written, then read back in order.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Queue;

public class FriendlyByteBuf {
    private final Queue<Integer> values = new ArrayDeque<>();

    public void writeVarInt(int value) {
        values.add(value);
    }

    public int readVarInt() {
        return values.remove();
    }
}
