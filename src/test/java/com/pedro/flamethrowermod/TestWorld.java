/*
 * Builds a one-player world for in-game tests and acts in it. Inputs go through the client (use,
 * release, pressR), time moves only through tick, and results such as fires are read back from the
 * server level, so a tick belongs between an action and any check of its effect.
 */
package com.pedro.flamethrowermod;

import com.mojang.blaze3d.platform.InputConstants;
import com.pedro.flamethrowermod.registry.ModItems;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

/** A fresh world in the loaded game: a stone floor, a survival player at the origin facing south, holding a flamethrower. */
final class TestWorld {
    final Minecraft mc = Minecraft.getInstance();
    final ServerPlayer player = mc.openWorld();
    /**
     * Needs the server that openWorld on the line above creates, so these fields must keep this
     * order.
     */
    final ServerLevel level = mc.getSingleplayerServer().overworld();

    TestWorld() {
        // The floor is 11 by 14 stone blocks with its top at y 0, reaching 8 blocks south of the
        // player.
        for (int x = -5; x <= 5; x++) {
            for (int z = -5; z <= 8; z++) {
                level.setBlock(new BlockPos(x, -1, z), Blocks.STONE.defaultBlockState(), 3);
            }
        }
        lookDown(3.0);
        player.getInventory().add(new ItemStack(ModItems.FLAMETHROWER.get()));
        // Lets the client player sync the new item and view from the server player.
        tick(1);
    }

    /** Looks south at the floor this many blocks ahead. */
    void lookDown(double ahead) {
        // Pitch is the angle of eye height 1.62 over the distance, so 3 blocks ahead gives about
        // 28.4 degrees down; yaw 0 faces south.
        player.moveTo(0.5, 0.0, 0.5, 0.0F, (float) Math.toDegrees(Math.atan2(1.62, ahead)));
    }

    <T extends LivingEntity> T spawn(T mob, double x, double z) {
        // Yaw 180 faces north, back toward a player standing further north.
        mob.moveTo(x, 0.0, z, 180.0F, 0.0F);
        level.addFreshEntity(mob);
        return mob;
    }

    ItemStack flamethrower() {
        return player.getMainHandItem();
    }

    void give(ItemStack stack) {
        player.getInventory().add(stack);
        tick(1);
    }

    void use() {
        mc.gameMode.useItem(mc.player, InteractionHand.MAIN_HAND);
    }

    void release() {
        mc.gameMode.releaseUsingItem(mc.player);
    }

    /** Presses R, the reload key's default. */
    void pressR() {
        // Only queues a click on mappings bound to R, which takes effect when something calls
        // consumeClick.
        KeyMapping.click(InputConstants.Type.KEYSYM.getOrCreate(InputConstants.KEY_R));
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            mc.tick();
        }
    }

    int fires() {
        int count = 0;
        // Scans one block past the floor on each side, from the floor layer up to y 2.
        for (int x = -6; x <= 6; x++) {
            for (int y = -1; y <= 2; y++) {
                for (int z = -6; z <= 9; z++) {
                    count += level.getBlockState(new BlockPos(x, y, z)).is(Blocks.FIRE) ? 1 : 0;
                }
            }
        }
        return count;
    }
}
