// Stand-in for Minecraft's Tag (stubs/).
package net.minecraft.nbt;

public interface Tag {
}
