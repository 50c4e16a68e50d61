// Stand-in for Minecraft's UseAnim (stubs/).
package net.minecraft.world.item;

/**
 * Only NONE here; Minecraft also has EAT, DRINK, BOW and more.
 */
public enum UseAnim { NONE }
