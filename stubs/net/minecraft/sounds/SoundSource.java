// Stand-in for Minecraft's SoundSource (stubs/): only what the mod calls.
package net.minecraft.sounds;

public enum SoundSource { PLAYERS }
