// Stand-in for Forge's NetworkDirection (stubs/): only what the mod calls.
package net.minecraftforge.network;

public enum NetworkDirection { PLAY_TO_SERVER }
