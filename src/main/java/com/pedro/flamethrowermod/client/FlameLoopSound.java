package com.pedro.flamethrowermod.client;

import com.pedro.flamethrowermod.registry.ModSounds;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

/**
 * Continuous jet burn for the shooter. Follows the player, fades in while
 * they fire, and fades out when they stop so it never cuts off abruptly.
 */
public class FlameLoopSound extends AbstractTickableSoundInstance {

    private static final float MAX_VOLUME = 0.85f;
    private static final float FADE_IN_STEP = 0.25f;  // ~4 ticks to full
    private static final float FADE_OUT_STEP = 0.20f; // ~5 ticks to silence

    private final Player player;

    /** 0..1 fade state. When it reaches 0 the sound stops for good. */
    private float fade;

    public FlameLoopSound(Player player) {
        super(ModSounds.LOOP.get(), SoundSource.PLAYERS, SoundInstance.createUnseededRandom());
        this.player = player;
        this.looping = true;
        this.delay = 0;
        // The sound starts just above zero so the first tick can fade it in; canStartSilent lets
        // it start at this level.
        this.volume = 0.01f;
        // Pitch varies per instance between 0.95 and 1.05.
        this.pitch = 0.95f + player.getRandom().nextFloat() * 0.10f;
        follow();
    }

    @Override
    public void tick() {
        if (player.isRemoved()) {
            this.stop();
            return;
        }

        if (ClientFlameState.isFiring(player)) {
            fade = Math.min(1.0f, fade + FADE_IN_STEP);
        } else {
            // If the player isn't firing on the very first tick, fade goes below zero at once and
            // the sound stops.
            fade -= FADE_OUT_STEP;
            if (fade <= 0.0f) {
                this.stop();
                return;
            }
        }

        // The 0.01 floor keeps the volume above zero. The first firing tick gives 0.25 x 0.85 ≈
        // 0.21.
        this.volume = Math.max(0.01f, fade * MAX_VOLUME);
        follow();
    }

    private void follow() {
        this.x = player.getX();
        this.y = player.getEyeY();
        this.z = player.getZ();
    }

    @Override
    public boolean canStartSilent() {
        // The sound starts nearly silent and fades in, so let it start anyway.
        return true;
    }
}
