// Stand-in for Minecraft's UseAnim (stubs/): only what the mod calls.
package net.minecraft.world.item;

public enum UseAnim { NONE }
