// Stand-in for Forge's CustomizeGuiOverlayEvent (stubs/).
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Event;

public abstract class CustomizeGuiOverlayEvent extends Event {
    private final GuiGraphics guiGraphics;

    protected CustomizeGuiOverlayEvent(GuiGraphics guiGraphics) { this.guiGraphics = guiGraphics; }
    public GuiGraphics getGuiGraphics() { return guiGraphics; }

    public static class Chat extends CustomizeGuiOverlayEvent {
        public Chat(GuiGraphics guiGraphics) { super(guiGraphics); }
    }
}
