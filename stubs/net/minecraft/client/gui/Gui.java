// Stand-in for Minecraft's Gui (stubs/): keeps action-bar messages; rendering posts Forge's chat overlay event.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class Gui {
    /** Every action-bar message shown, in order. */
    public final List<Component> overlayMessages = new ArrayList<>();

    public void setOverlayMessage(Component message, boolean animateColor) { overlayMessages.add(message); }

    public void render(GuiGraphics graphics, DeltaTracker deltaTracker) {
        MinecraftForge.EVENT_BUS.post(new CustomizeGuiOverlayEvent.Chat(graphics));
    }
}
