// Stand-in for Minecraft's Tag (stubs/): only what the mod calls.
package net.minecraft.nbt;

public interface Tag {
}
