// Stand-in for Minecraft's SoundInstance (stubs/): only what the mod and the sound manager call.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public interface SoundInstance {
    ResourceLocation getLocation();

    float getVolume();

    static RandomSource createUnseededRandom() { return RandomSource.create(); }
}
