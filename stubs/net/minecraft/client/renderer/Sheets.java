// Stand-in for Minecraft's Sheets (stubs/).
package net.minecraft.client.renderer;

public final class Sheets {
    /**
     * An empty marker in this stub, with no shader or texture state behind it.
     */
    private static final RenderType CUTOUT_BLOCK_SHEET = new RenderType();

    private Sheets() {}

    public static RenderType cutoutBlockSheet() { return CUTOUT_BLOCK_SHEET; }
}
