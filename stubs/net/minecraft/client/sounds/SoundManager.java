// Stand-in for Minecraft's SoundManager (stubs/): plays (records) the sound events that sounds.json defines,
// warns of others as the game does, and ticks tickable sounds until they stop.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonObject;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class SoundManager {
    /** Every sound played, in order. */
    public final List<SoundInstance> played = new ArrayList<>();
    private final Set<ResourceLocation> defined = new HashSet<>();
    private final List<AbstractTickableSoundInstance> ticking = new ArrayList<>();

    /** Reads sounds.json of each namespace that registered sound events. */
    public void reload() {
        Set<String> namespaces = new HashSet<>();
        BuiltInRegistries.SOUND_EVENT.values().forEach(e -> namespaces.add(e.getLocation().getNamespace()));
        for (String ns : namespaces) {
            JsonObject sounds = ResourceManager.json("assets/" + ns + "/sounds.json");
            if (sounds == null) {
                continue;
            }
            sounds.keySet().forEach(event -> defined.add(ResourceLocation.fromNamespaceAndPath(ns, event)));
        }
    }

    public void play(SoundInstance sound) {
        if (!defined.contains(sound.getLocation())) {
            System.err.println("Unable to play unknown soundEvent: " + sound.getLocation());
            return;
        }
        played.add(sound);
        if (sound instanceof AbstractTickableSoundInstance tickable) {
            ticking.add(tickable);
        }
    }

    public boolean isActive(SoundInstance sound) {
        return ticking.contains(sound);
    }

    public void tick() {
        ticking.removeIf(sound -> {
            sound.tick();
            return sound.isStopped();
        });
    }

    public void stop() {
        ticking.clear();
        played.clear();
    }
}
