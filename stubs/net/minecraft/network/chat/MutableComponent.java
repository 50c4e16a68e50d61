// Stand-in for Minecraft's MutableComponent (stubs/): a literal, or a key formatted from the language file.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;

    /** A translatable component when args is given, else a literal. */
    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    /**
     * Ignores the format and returns this unchanged; Minecraft adds the format to the style.
     */
    public MutableComponent withStyle(ChatFormatting format) { return this; }

    @Override
    public String getString() {
        if (args == null) {
            return text;
        }
        Object[] shown = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
        return String.format(Language.getInstance().getOrDefault(text), shown);
    }
}
