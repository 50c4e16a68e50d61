// Stand-in for Minecraft's SoundManager (stubs/): records sounds that sounds.json defines; ticks tickable ones.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonObject;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class SoundManager {
    /** Every sound played, in order. */
    public final List<SoundInstance> played = new ArrayList<>();
    private final Set<ResourceLocation> defined = new HashSet<>();
    private final List<AbstractTickableSoundInstance> ticking = new ArrayList<>();

    public void reload(String namespace) {
        JsonObject sounds = ResourceManager.json("assets/" + namespace + "/sounds.json");
        if (sounds != null) {
            sounds.keySet().forEach(event -> defined.add(ResourceLocation.fromNamespaceAndPath(namespace, event)));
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

    /**
     * True only for a tickable sound not yet stopped, so a one-shot sound never counts as active
     * here, unlike Minecraft, where any sound is active while it plays.
     */
    public boolean isActive(SoundInstance sound) { return ticking.contains(sound); }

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
