// Stand-in for Minecraft's FriendlyByteBuf (stubs/): bytes written, then read back in order.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private byte[] in;
    private int readIndex;

    public void writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    public int readVarInt() {
        if (in == null) {
            in = out.toByteArray();
        }
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = in[readIndex++];
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }
}
