// Stand-in for Minecraft's ChatFormatting (stubs/): only what the mod calls.
package net.minecraft;

public enum ChatFormatting { GRAY, GOLD }
