// Stand-in for Minecraft's ServerLevel (stubs/): ticks its entities; particles it sends reach the client level.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    /** The integrated client's copy of this level, if one is open. */
    public Level client;

    public ServerLevel(MinecraftServer server) {
        super(false, new HashMap<>());
        this.server = server;
    }

    public java.util.Map<net.minecraft.core.BlockPos, net.minecraft.world.level.block.state.BlockState> blocksForClient() {
        return blocks;
    }

    public MinecraftServer getServer() { return server; }

    @Override
    public List<ServerPlayer> players() {
        return entities.stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
    }

    /**
     * Only advances game time and ticks entities; Minecraft's level also ticks weather, blocks and
     * chunks.
     */
    public void tick() {
        gameTime++;
        List.copyOf(entities).forEach(Entity::tick);
    }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
                                                         double dx, double dy, double dz, double speed) {
        for (int i = 0; client != null && i < count; i++) {
            client.addParticle(type, x + random.nextGaussian() * dx, y + random.nextGaussian() * dy,
                    z + random.nextGaussian() * dz, random.nextGaussian() * speed,
                    random.nextGaussian() * speed, random.nextGaussian() * speed);
        }
        // Returns the requested count; Minecraft returns how many players the particle packet
        // reached.
        return count;
    }
}
