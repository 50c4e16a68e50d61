// Stand-in for Minecraft's Language (stubs/): en_us.json of each loaded mod.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import net.minecraft.server.packs.resources.ResourceManager;

public final class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> entries = new HashMap<>();

    public static Language getInstance() { return INSTANCE; }

    /**
     * Always reads en_us.json, whatever language is selected, unlike Minecraft, which also loads
     * the chosen language.
     */
    public void load(String namespace) {
        JsonObject lang = ResourceManager.json("assets/" + namespace + "/lang/en_us.json");
        if (lang != null) {
            lang.entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
        }
    }

    public String getOrDefault(String key) { return entries.getOrDefault(key, key); }
}
