// Stand-in for Minecraft's DeltaTracker (stubs/): the frame's partial tick, set by the render frame.
package net.minecraft.client;

public class DeltaTracker {
    private float partialTick = 1.0F;

    public void setPartialTick(float partialTick) { this.partialTick = partialTick; }
    public float getGameTimeDeltaPartialTick(boolean runsNormally) { return partialTick; }
}
