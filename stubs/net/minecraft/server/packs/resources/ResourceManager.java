// Stand-in for Minecraft's resource manager (stubs/): resources are read from the classpath.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class ResourceManager {
    private ResourceManager() {}

    public static boolean exists(String path) {
        return ResourceManager.class.getClassLoader().getResource(path) != null;
    }

    /** The JSON object at this classpath path, or null when there is none. */
    public static JsonObject json(String path) {
        InputStream in = ResourceManager.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            return null;
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) { throw new IllegalStateException(path, e); }
    }
}
