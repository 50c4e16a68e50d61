// Stand-in for Minecraft's ModelManager (stubs/): an extra model registered and present under models/, with
// its textures present, else the missing model.
package net.minecraft.client.resources.model;

import java.util.HashSet;
import java.util.Set;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class ModelManager {
    public static final ModelResourceLocation MISSING =
            new ModelResourceLocation(ResourceLocation.withDefaultNamespace("builtin/missing"), "missing");
    private final Set<ModelResourceLocation> additional = new HashSet<>();

    public void registerAdditional(ModelResourceLocation location) {
        additional.add(location);
    }

    public BakedModel getModel(ModelResourceLocation location) {
        ResourceLocation id = location.id();
        return additional.contains(location) && exists(id) ? () -> location : getMissingModel();
    }

    public BakedModel getMissingModel() {
        return () -> MISSING;
    }

    /** The model JSON exists and so does every texture it names. */
    public static boolean exists(ResourceLocation id) {
        JsonObject model = ResourceManager.json("assets/" + id.getNamespace() + "/models/" + id.getPath() + ".json");
        if (model == null) {
            return false;
        }
        JsonObject textures = model.has("textures") ? model.getAsJsonObject("textures") : new JsonObject();
        return textures.entrySet().stream().map(e -> e.getValue().getAsString()).filter(t -> !t.startsWith("#"))
                .allMatch(t -> {
                    String[] name = t.split(":");
                    String ns = name.length == 2 ? name[0] : "minecraft";
                    return ResourceManager.exists("assets/" + ns + "/textures/" + name[name.length - 1] + ".png");
                });
    }
}
