/*
 * Tests the flamethrower's sensory feedback: which sounds play and on which tick, which particle
 * kinds spawn, how long each kind lives, how particles collide with a wall, their colour and
 * light, the loop sound's volume curve, and what changes under water. Sounds are read from the
 * sound manager's played list, and particles from the particle engine's spawn counts and the
 * renderer's vertex list.
 */
package com.pedro.flamethrowermod;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.pedro.flamethrowermod.client.FlameLoopSound;
import com.pedro.flamethrowermod.registry.ModItems;
import com.pedro.flamethrowermod.registry.ModParticles;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.particle.Particle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class FeedbackTest {
    /**
     * JUnit creates a new instance for each test method, so every test starts from its own
     * TestWorld.
     */
    private final TestWorld world = new TestWorld();
    /**
     * Maps a sound name to the first tick it was heard; putIfAbsent keeps only that first tick.
     */
    private final Map<String, Integer> heard = new TreeMap<>();
    /**
     * Only run() advances this counter, and it increments before recording, so a test that sets it
     * to 1 records its first tick as 2.
     */
    private int tick;

    /** Ticks the game, noting the tick each sound was first played on. */
    private void run(int ticks) {
        // Remembers how long the played list was before the tick, so the sublist after it holds
        // exactly the sounds started that tick. The name is taken from the path with its
        // "flamethrower." prefix removed, so "flamethrower.ignite" becomes "ignite".
        for (int i = 0; i < ticks; i++) {
            int before = world.mc.getSoundManager().played.size();
            world.tick(1);
            tick++;
            world.mc.getSoundManager().played.subList(before, world.mc.getSoundManager().played.size())
                    .forEach(s -> heard.putIfAbsent(s.getLocation().getPath().replace("flamethrower.", ""), tick));
        }
    }

    /**
     * Returns the first FlameLoopSound ever played, and throws if none was played.
     */
    private FlameLoopSound loop() {
        return (FlameLoopSound) world.mc.getSoundManager().played.stream()
                .filter(s -> s instanceof FlameLoopSound).findFirst().orElseThrow();
    }

    private int spawned(ParticleOptions type) {
        return world.mc.particleEngine.spawned.getOrDefault(type.getType(), 0);
    }

    /**
     * Builds a stone wall 5 wide and 3 high at z = 3 and places the player at the block centre
     * with yaw 0 and pitch 0, which faces south, 2.5 blocks from the wall.
     */
    private void wallAhead() {
        for (int y = 0; y < 3; y++) {
            for (int x = -2; x <= 2; x++) {
                world.level.setBlock(new BlockPos(x, y, 3), Blocks.STONE.defaultBlockState(), 3);
            }
        }
        world.player.moveTo(0.5, 0.0, 0.5, 0.0F, 0.0F);
    }

    @Test
    void soundsOfEquippingFiringReleasingAndReloading() {
        // Damage 20 leaves the tank partly empty, so the later reload is allowed; one bottle is
        // enough for it.
        world.flamethrower().setDamageValue(20);
        world.give(new ItemStack(ModItems.FLAMETHROWER_FUEL.get()));
        tick = 1;
        run(9);
        world.use();
        run(10);
        world.release();
        run(1);
        // One tick after release the loop is still active, as it fades out; nine ticks later it
        // has stopped.
        assertTrue(world.mc.getSoundManager().isActive(loop()));
        run(9);
        assertFalse(world.mc.getSoundManager().isActive(loop()));
        world.pressR();
        run(40);
        // Trace: run(9) covers ticks 2–10, with equip on tick 6. Use then starts, and ticks 11–20
        // begin with ignite and loop on tick 11. Release makes stop play on tick 21. R is pressed
        // after tick 30, and ticks 31–70 bring reload_out, reload_in and reload_latch on ticks 37,
        // 51 and 58.
        assertEquals(Map.of("equip", 6, "ignite", 11, "loop", 11, "stop", 21,
                "reload_out", 37, "reload_in", 51, "reload_latch", 58), heard);
    }

    @Test
    void firingAtAWallMakesEachKindOfParticleThatTicksOutAndRenders() {
        wallAhead();
        world.use();
        world.tick(10);
        for (ParticleOptions kind : List.of(ModParticles.JET_CORE.get(), ModParticles.JET_FLAME.get(), ModParticles.EMBER.get(),
                ModParticles.JET_SPLASH.get(), ModParticles.JET_SOOT.get())) {
            assertTrue(spawned(kind) > 0, kind.toString());
        }
        world.mc.gameRenderer.render(0.5F);
        // Each live particle adds one quad, so the vertex count is four times the particle count.
        assertEquals(4 * world.mc.particleEngine.countParticles(), world.mc.gameRenderer.particles.vertices.size());
        world.release();
        world.tick(24);
        assertTrue(spawned(ModParticles.JET_SMOKE.get()) > 0);
        world.tick(40);
        // 40 more ticks exceed every maximum lifetime in the next test, the longest being 29, so
        // none survive.
        assertEquals(0, world.mc.particleEngine.countParticles());
    }

    @Test
    void eachKindLivesAsLongAsItsKindSays() {
        // Inclusive minimum and maximum lifetimes, in the same order as the kinds list; each kind
        // is sampled 20 times, since lifetimes are random within the range.
        int[][] lifetimes = {{5, 6}, {6, 8}, {14, 29}, {5, 7}, {14, 22}, {18, 28}};
        List<ParticleOptions> kinds = List.of(ModParticles.JET_CORE.get(), ModParticles.JET_FLAME.get(), ModParticles.EMBER.get(),
                ModParticles.JET_SPLASH.get(), ModParticles.JET_SMOKE.get(), ModParticles.JET_SOOT.get());
        for (int i = 0; i < kinds.size(); i++) {
            for (int n = 0; n < 20; n++) {
                int lifetime = world.mc.particleEngine.createParticle(kinds.get(i), 0, 1, 0, 0, 0, 0).getLifetime();
                assertTrue(lifetime >= lifetimes[i][0] && lifetime <= lifetimes[i][1], kinds.get(i) + " " + lifetime);
            }
        }
    }

    @Test
    void coreStopsAtAWallAndDiesEarlyWhileSmokePassesThrough() {
        wallAhead();
        // Both particles start half a block before the wall face at z = 3 and move +z at 0.9 per
        // tick. The core stops and dies within four ticks, while smoke passes the face.
        Particle core = world.mc.particleEngine.createParticle(ModParticles.JET_CORE.get(), 0.5, 1.5, 2.5, 0, 0, 0.9);
        Particle smoke = world.mc.particleEngine.createParticle(ModParticles.JET_SMOKE.get(), 0.5, 1.5, 2.5, 0, 0, 0.9);
        world.tick(2);
        assertTrue(core.getPos().z < 3.0);
        assertTrue(smoke.getPos().z > 3.0);
        world.tick(2);
        assertFalse(core.isAlive());
    }

    @Test
    void colourCurvesCoolAndFade() {
        // A stationary core; rendering once before each tick captures the colour of its first
        // vertex as it ages.
        Particle core = world.mc.particleEngine.createParticle(ModParticles.JET_CORE.get(), 0.5, 1.6, 2.5, 0, 0, 0);
        List<BufferBuilder.Vertex> colours = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            world.mc.gameRenderer.render(0.0F);
            colours.add(world.mc.gameRenderer.particles.vertices.get(0));
            world.tick(1);
        }
        assertEquals(0.90F, colours.get(0).g, 1.0E-4);
        assertEquals(0.62F, colours.get(0).b, 1.0E-4);
        assertEquals(1.0F, colours.get(0).a, 1.0E-4);
        for (int i = 1; i < 4; i++) {
            assertTrue(colours.get(i).g < colours.get(i - 1).g && colours.get(i).a < colours.get(i - 1).a);
        }
        // 0xF000F0 is the packed full-brightness light value, so the core ignores the light around
        // it.
        assertEquals(0xF000F0, colours.get(0).light);
        assertTrue(core.isAlive());
    }

    @Test
    void loopSoundFadesInWhileFiringAndOutAfter() {
        world.use();
        List<Float> volumes = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            world.tick(1);
            // Release happens after the seventh tick, before that tick's volume is read, so index
            // 6 holds the full 0.85 and the fall starts at index 8.
            if (i == 6) {
                world.release();
            }
            volumes.add(loop().getVolume());
        }
        assertTrue(volumes.get(1) < volumes.get(2) && volumes.get(2) < volumes.get(3));
        assertEquals(0.85F, volumes.get(6), 1.0E-4);
        assertTrue(volumes.get(8) < volumes.get(7));
        assertFalse(world.mc.getSoundManager().isActive(loop()));
    }

    @Test
    void underWaterOnlyBubblesAndNoIgniteOrStopSound() {
        // Water is placed in the block at (0,1,0); the test then expects bubbles and no flame
        // particles or fire sounds.
        world.level.setBlock(new BlockPos(0, 1, 0), Blocks.WATER.defaultBlockState(), 3);
        world.use();
        run(10);
        world.release();
        run(3);
        assertTrue(spawned(ParticleTypes.BUBBLE) > 0);
        assertEquals(0, spawned(ModParticles.JET_CORE.get()) + spawned(ModParticles.JET_FLAME.get()));
        assertFalse(heard.containsKey("ignite") || heard.containsKey("stop") || heard.containsKey("loop"));
    }
}
