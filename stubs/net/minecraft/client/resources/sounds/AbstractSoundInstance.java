// Stand-in for Minecraft's AbstractSoundInstance (stubs/): a sound event with its volume, pitch and place.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractSoundInstance implements SoundInstance {
    protected final ResourceLocation location;
    protected float volume = 1.0F;
    protected float pitch = 1.0F;
    protected double x, y, z;
    protected boolean looping;
    protected int delay;

    /**
     * The source and random are dropped in this stub, unlike Minecraft, which keeps both on the
     * instance.
     */
    protected AbstractSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        this.location = sound.getLocation();
    }

    @Override
    public ResourceLocation getLocation() { return location; }
    @Override
    public float getVolume() { return volume; }
    public boolean canStartSilent() { return false; }
}
