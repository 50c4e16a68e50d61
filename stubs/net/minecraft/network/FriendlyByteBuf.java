// Stand-in for Minecraft's FriendlyByteBuf (stubs/): the buffer a message is encoded to; the mod's carry no data.
package net.minecraft.network;

public class FriendlyByteBuf {
}
