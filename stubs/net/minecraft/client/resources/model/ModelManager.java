// Stand-in for Minecraft's ModelManager (stubs/): an extra model registered and present under models/, else missing.
package net.minecraft.client.resources.model;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class ModelManager {
    public static final ModelResourceLocation MISSING =
            new ModelResourceLocation(ResourceLocation.withDefaultNamespace("builtin/missing"), "missing");
    private final Set<ModelResourceLocation> additional = new HashSet<>();

    public void registerAdditional(ModelResourceLocation location) { additional.add(location); }

    public BakedModel getModel(ModelResourceLocation location) {
        return additional.contains(location) && exists(location.id()) ? () -> location : () -> MISSING;
    }

    public static boolean exists(ResourceLocation id) {
        return ResourceManager.exists("assets/" + id.getNamespace() + "/models/" + id.getPath() + ".json");
    }
}
