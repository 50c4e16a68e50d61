// Stand-in for Minecraft's DamageType (stubs/): read from data/<ns>/damage_type/<name>.json.
package net.minecraft.world.damagesource;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public record DamageType(String msgId, float exhaustion) {
    public static DamageType load(ResourceLocation id) {
        JsonObject json = ResourceManager.json("data/" + id.getNamespace() + "/damage_type/" + id.getPath() + ".json");
        return json == null ? null
                : new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat());
    }
}
