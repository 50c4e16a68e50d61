// Stand-in for Minecraft's GuiGraphics (stubs/): records the fills, items and strings it is handed.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Draws nothing: each call is kept in these lists with its arguments, and the shadow flag is
 * dropped.
 */
public class GuiGraphics {
    public record Fill(int x1, int y1, int x2, int y2, int top, int bottom) {}
    public record Item(ItemStack stack, int x, int y) {}
    public record Text(String text, int x, int y, int color) {}

    public final List<Fill> fills = new ArrayList<>();
    public final List<Item> items = new ArrayList<>();
    public final List<Text> strings = new ArrayList<>();
    private final int width;
    private final int height;

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() { return width; }
    public int guiHeight() { return height; }
    public void fill(int x1, int y1, int x2, int y2, int color) { fills.add(new Fill(x1, y1, x2, y2, color, color)); }
    public void fillGradient(int x1, int y1, int x2, int y2, int top, int bottom) { fills.add(new Fill(x1, y1, x2, y2, top, bottom)); }
    public void renderItem(ItemStack stack, int x, int y) { items.add(new Item(stack, x, y)); }

    public int drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        strings.add(new Text(text, x, y, color));
        return x + font.width(text);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        return drawString(font, text.getString(), x, y, color, shadow);
    }
}
