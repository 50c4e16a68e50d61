// Stand-in for Minecraft's InteractionResult (stubs/): only what the mod calls.
package net.minecraft.world;

public enum InteractionResult { CONSUME, PASS, FAIL }
