// Stand-in for Minecraft's KeyMapping (stubs/): a named key with pending clicks.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    private final String name;
    private final InputConstants.Key key;
    private final String category;
    private int clickCount;

    /**
     * Ignores the conflict context, which Forge's mapping keeps.
     */
    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.key = type.getOrCreate(keyCode);
        this.category = category;
        ALL.add(this);
    }

    /** A press of this physical key, as the keyboard handler reports it. */
    public static void click(InputConstants.Key key) {
        ALL.stream().filter(m -> m.key.equals(key)).forEach(m -> m.clickCount++);
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public String getName() { return name; }
    public String getCategory() { return category; }
    public InputConstants.Key getKey() { return key; }
    /**
     * Shows the key code as one character (82 gives R) rather than the game's translated key name.
     */
    public Component getTranslatedKeyMessage() { return Component.literal(String.valueOf((char) key.value())); }
}
