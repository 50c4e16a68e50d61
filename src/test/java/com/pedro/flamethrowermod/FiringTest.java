/*
 * Tests the server side of firing. It covers damage per hit, ignition, fire placement and the
 * timed removal of fire, the timing and heat rules in FlameStats, the jet geometry, which targets
 * are spared, water, and fuel use in survival and creative. Tests spawn mobs by x and z, call use
 * and tick, then read health, damage source, fire count and the flamethrower's damage value, which
 * counts the fuel spent.
 */
package com.pedro.flamethrowermod;

import static org.junit.jupiter.api.Assertions.*;

import com.pedro.flamethrowermod.logic.FlameStats;
import com.pedro.flamethrowermod.logic.JetGeometry;
import com.pedro.flamethrowermod.registry.ModDamageTypes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class FiringTest {
    private final TestWorld world = new TestWorld();

    @Test
    void jetHurtsIgnitesAndSetsTheFloorOnFire() {
        // Two blocks straight ahead of the player, inside the jet.
        Zombie zombie = world.spawn(new Zombie(world.level), 0.5, 2.5);
        List<Float> hits = new ArrayList<>();
        world.use();
        for (int tick = 0; tick < 20; tick++) {
            float before = zombie.getHealth();
            world.tick(1);
            if (zombie.getHealth() < before) {
                hits.add(before - zombie.getHealth());
            }
        }
        // Hits are rounded to two decimals. Four hits land in 20 ticks, each 0.25 stronger than
        // the one before.
        assertEquals(List.of(2.5F, 2.75F, 3.0F, 3.25F), hits.stream().map(h -> Math.round(h * 100) / 100.0F).toList());
        assertTrue(zombie.getLastDamageSource().is(ModDamageTypes.FLAMETHROWER_FIRE));
        assertTrue(zombie.isOnFire());
        assertTrue(world.fires() > 0);
        // Twenty ticks of firing spend 4 units of fuel.
        assertEquals(4, world.flamethrower().getDamageValue());
    }

    @Test
    void placedFireGoesOutBetween40And70TicksLater() {
        world.use();
        world.tick(5);
        world.release();
        // Five ticks of firing leave exactly one fire for the countdown below.
        assertEquals(1, world.fires());
        int lasted = 0;
        // The cap of 100 makes a fire that never goes out fail the test instead of looping
        // forever.
        while (world.fires() > 0 && lasted < 100) {
            world.tick(1);
            lasted++;
        }
        assertTrue(lasted >= 40 && lasted <= 70, "fire lasted " + lasted);
    }

    @Test
    void fireThatTheJetDidNotTrackStays() {
        // Fire set directly is never passed to the tracker, so after 100 ticks it is still
        // burning.
        world.level.setBlock(new BlockPos(3, 0, 0), Blocks.FIRE.defaultBlockState(), 3);
        world.tick(100);
        assertEquals(1, world.fires());
    }

    @Test
    void timingAndHeatRules() {
        // The expected values pin the rules. Ignition shows at tick 3 without a hit, hits land at
        // ticks 4 and 9 but not 8, and fire is placed at 8 but not 9. Fire radius steps from 0 to
        // 1 at tick 24 and to 2 at tick 44, and is capped at 2. A stack is added when the next hit
        // comes 15 ticks later but drops back to 1 at 16, and 11 stacks stay 11, giving a
        // multiplier of 2.0.
        assertTrue(FlameStats.isIgniting(3));
        assertFalse(FlameStats.shouldHit(3));
        assertTrue(FlameStats.shouldHit(4) && FlameStats.shouldHit(9) && !FlameStats.shouldHit(8));
        assertTrue(FlameStats.shouldPlaceFire(8) && !FlameStats.shouldPlaceFire(9));
        assertEquals(0, FlameStats.fireRadiusAfter(23));
        assertEquals(1, FlameStats.fireRadiusAfter(24));
        assertEquals(2, FlameStats.fireRadiusAfter(44));
        assertEquals(2, FlameStats.fireRadiusAfter(500));
        assertEquals(3, FlameStats.nextHeatStacks(2, 100, 115));
        assertEquals(1, FlameStats.nextHeatStacks(2, 100, 116));
        assertEquals(11, FlameStats.nextHeatStacks(11, 100, 105));
        assertEquals(2.0F, FlameStats.heatMultiplier(11), 1.0E-6);
    }

    @Test
    void jetGeometry() {
        assertEquals(JetGeometry.radiusAt(0.0), JetGeometry.radiusAt(-1.0));
        assertTrue(JetGeometry.radiusAt(2.0) > JetGeometry.radiusAt(1.0));
        assertTrue(JetGeometry.radiusAt(100.0) <= 0.9);
        assertEquals(0.0, JetGeometry.distanceToBox(0.5, 0.5, 0.5, 0, 0, 0, 1, 1, 1));
        // Trace: the point (-3, 5, 0.5) against the unit box gives dx = -3, dy = 4 and dz = 0, so
        // the distance is sqrt(9 + 16) = 5.
        assertEquals(5.0, JetGeometry.distanceToBox(-3, 5, 0.5, 0, 0, 0, 1, 1, 1), 1.0E-9);
        assertTrue(JetGeometry.isCore(1.5) && !JetGeometry.isCore(1.6));
        assertEquals(2.0, JetGeometry.clamp(3.0, 0.0, 2.0));
    }

    @Test
    void closeMobTakesLavaDamageAndFireImmuneMobDoesNotBurn() {
        // The blaze stands one block ahead, within CORE_DISTANCE, so it takes lava damage (20 to
        // 16 over five ticks) and, being fire immune, does not burn.
        Blaze blaze = world.spawn(new Blaze(world.level), 0.5, 1.5);
        world.use();
        world.tick(5);
        assertEquals(16.0F, blaze.getHealth(), 1.0E-4);
        assertTrue(blaze.getLastDamageSource().is(ModDamageTypes.FLAMETHROWER_LAVA));
        assertFalse(blaze.isOnFire());
    }

    @Test
    void mobBesideTheJetIsSpared() {
        // The zombie stands 1.15 blocks to the side of the jet axis at x = 0.5, outside the cone.
        Zombie zombie = world.spawn(new Zombie(world.level), 1.65, 2.5);
        world.use();
        world.tick(10);
        assertEquals(20.0F, zombie.getHealth());
    }

    @Test
    void playerTheShooterMayNotHarmIsSpared() {
        ServerPlayer other = world.spawn(new ServerPlayer(world.level), 0.5, 2.5);
        // PvP is turned off after spawning, so the player directly in the jet takes no harm.
        world.level.getServer().setPvpAllowed(false);
        world.use();
        world.tick(10);
        assertEquals(20.0F, other.getHealth());
    }

    @Test
    void waterMakesCloudsAndNoFire() {
        // The floor three blocks ahead is water, so the jet's hit there gives clouds and no fire.
        world.level.setBlock(new BlockPos(0, -1, 3), Blocks.WATER.defaultBlockState(), 3);
        world.use();
        world.tick(10);
        assertTrue(world.mc.particleEngine.spawned.getOrDefault(ParticleTypes.CLOUD, 0) > 0);
        assertEquals(0, world.fires());
    }

    @Test
    void underWaterNothingFiresAndNoFuelIsUsed() {
        world.level.setBlock(new BlockPos(0, 1, 0), Blocks.WATER.defaultBlockState(), 3);
        Zombie zombie = world.spawn(new Zombie(world.level), 0.5, 2.5);
        world.use();
        world.tick(10);
        assertEquals(20.0F, zombie.getHealth());
        assertEquals(0, world.flamethrower().getDamageValue());
        assertEquals(0, world.fires());
    }

    @Test
    void emptyTankStopsUse() {
        // With one unit of fuel left, the tank empties within three ticks and use stops at damage
        // 50.
        world.flamethrower().setDamageValue(49);
        world.use();
        world.tick(3);
        assertFalse(world.player.isUsingItem());
        assertEquals(50, world.flamethrower().getDamageValue());
    }

    @Test
    void creativeUsesNoFuel() {
        world.player.setGameMode(GameType.CREATIVE);
        world.use();
        world.tick(20);
        assertEquals(0, world.flamethrower().getDamageValue());
    }

    @Test
    void blockHitCloserThan2_5PlacesNoFire() {
        // The test expects a block hit closer than 2.5 to place no fire; lookDown(1.5) sets up
        // that case.
        world.lookDown(1.5);
        world.use();
        world.tick(20);
        assertEquals(0, world.fires());
    }
}
