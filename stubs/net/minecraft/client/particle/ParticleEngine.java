// Stand-in for Minecraft's ParticleEngine (stubs/): builds particles through their providers, ticks, renders.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class ParticleEngine {
    /** How many particles of each type were asked for, vanilla ones included. */
    public final Map<ParticleType<?>, Integer> spawned = new HashMap<>();
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();
    private int atlasSlots;

    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    /** Reads particles/<name>.json for the type's textures; a type without one fails, as in the game. */
    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        JsonObject json = ResourceManager.json("assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json");
        if (json == null) {
            throw new IllegalStateException("Missing particle definition for " + id);
        }
        int first = atlasSlots;
        int count = json.getAsJsonArray("textures").size();
        atlasSlots += count;
        // Picks frame age*count/lifetime capped at the last, so with 4 textures and lifetime 20,
        // age 10 gives frame 2; the game divides by count minus one, giving frame 1.
        providers.put(type, registration.create((age, lifetime) ->
                new TextureAtlasSprite(first + Math.min(count - 1, age * count / Math.max(1, lifetime)))));
    }

    @SuppressWarnings("unchecked")
    public Particle createParticle(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        spawned.merge(options.getType(), 1, Integer::sum);
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options.getType());
        Particle particle = provider == null ? null
                : provider.createParticle(options, Minecraft.getInstance().level, x, y, z, dx, dy, dz);
        if (particle != null) {
            // Joins the live list at once, so the next tick already moves it; the game queues new
            // particles until the existing ones have ticked.
            particles.add(particle);
        }
        return particle;
    }

    public int countParticles() { return particles.size(); }

    public void tick() {
        for (Particle particle : List.copyOf(particles)) {
            particle.tick();
        }
        particles.removeIf(p -> !p.isAlive());
    }

    public void render(Camera camera, float partialTick, VertexConsumer buffer) {
        particles.forEach(p -> p.render(buffer, camera, partialTick));
    }

    public void clear() {
        particles.clear();
        spawned.clear();
    }
}
