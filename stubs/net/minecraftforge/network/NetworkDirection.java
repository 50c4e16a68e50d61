// Stand-in for Forge's NetworkDirection (stubs/).
package net.minecraftforge.network;

/**
 * Only PLAY_TO_SERVER here; Forge has more.
 */
public enum NetworkDirection { PLAY_TO_SERVER }
