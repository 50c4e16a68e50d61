// Stand-in for Minecraft's ClientLevel (stubs/): shares the server's blocks; hands sounds and particles to the client.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final ServerLevel server;

    public ClientLevel(ServerLevel server) {
        super(true, server.blocksForClient());
        this.server = server;
        server.client = this;
    }

    @Override
    public long getGameTime() { return server.getGameTime(); }

    @Override
    public List<AbstractClientPlayer> players() {
        return entities.stream().filter(e -> e instanceof AbstractClientPlayer).map(e -> (AbstractClientPlayer) e).toList();
    }

    /**
     * Ignores distanceDelay; the game delays the sound by its distance from the listener when that
     * flag is set.
     */
    @Override
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source,
                               float volume, float pitch, boolean distanceDelay) {
        Minecraft.getInstance().getSoundManager().play(new SimpleSoundInstance(sound, source, volume, pitch, x, y, z));
    }

    @Override
    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        Minecraft.getInstance().particleEngine.createParticle(particle, x, y, z, dx, dy, dz);
    }
}
