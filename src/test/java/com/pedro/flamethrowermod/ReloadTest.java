/*
 * Tests reloading: the R key and sneak-use starting a 30-tick reload that refills the tank and
 * turns a bottle into a glass bottle. It also covers the tooltip and creative tab, FuelTank's
 * arithmetic, the refusal messages shown on the action bar, creative refills, cancelling by
 * switching slot, and dropping the glass bottle when there is no room. Damage value is the fuel
 * spent out of 50, so 0 means full.
 */
package com.pedro.flamethrowermod;

import static org.junit.jupiter.api.Assertions.*;

import com.pedro.flamethrowermod.item.FlamethrowerItem;
import com.pedro.flamethrowermod.logic.FuelTank;
import com.pedro.flamethrowermod.network.ModNetwork;
import com.pedro.flamethrowermod.registry.ModCreativeModeTabs;
import com.pedro.flamethrowermod.registry.ModItems;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class ReloadTest {
    private final TestWorld world = new TestWorld();

    /**
     * Presses R and ticks once so the press is handled before the test checks anything.
     */
    private void pressReload() {
        world.pressR();
        world.tick(1);
    }

    private int count(Item item) {
        return world.player.getInventory().countItem(item);
    }

    private List<String> actionBar() {
        return world.mc.gui.overlayMessages.stream().map(Component::getString).toList();
    }

    /**
     * Reports whether the empty click sound was played at any point.
     */
    private boolean clicked() {
        return world.mc.getSoundManager().played.stream()
                .anyMatch(s -> s.getLocation().getPath().equals("flamethrower.empty"));
    }

    @Test
    void reloadKeyRefillsTheTankFromBottlesIn30Ticks() {
        world.flamethrower().setDamageValue(25);
        world.give(new ItemStack(ModItems.FLAMETHROWER_FUEL.get(), 2));
        world.use();
        world.tick(2);
        pressReload();
        assertFalse(world.player.isUsingItem());
        assertTrue(FlamethrowerItem.isReloading(world.flamethrower()));
        // The reload is still running 30 ticks after the press and ends on the 31st.
        world.tick(29);
        assertTrue(FlamethrowerItem.isReloading(world.flamethrower()));
        world.tick(1);
        assertFalse(FlamethrowerItem.isReloading(world.flamethrower()));
        // With 25 spent, one bottle refills the tank, leaving one fuel bottle and one glass
        // bottle.
        assertEquals(0, world.flamethrower().getDamageValue());
        assertEquals(1, count(ModItems.FLAMETHROWER_FUEL.get()));
        assertEquals(1, count(Items.GLASS_BOTTLE));
    }

    @Test
    void tooltipShowsTheFuelThenUseAndReload() {
        world.flamethrower().setDamageValue(8);
        List<String> lines = world.flamethrower().getTooltipLines(Item.TooltipContext.EMPTY, world.player, TooltipFlag.NORMAL)
                .stream().map(Component::getString).toList();
        // Damage 8 shows as 50 - 8 = 42 of 50.
        assertEquals(List.of("Flamethrower", "Fuel: 42/50", "Hold use to fire",
                "Reload with the reload key, or sneak and use"), lines);
    }

    @Test
    void creativeTabListsTheModsItems() {
        var tab = ModCreativeModeTabs.FLAMETHROWER_TAB.get();
        assertEquals("Flamethrower", tab.getDisplayName().getString());
        assertEquals(List.of(ModItems.FLAMETHROWER.get(), ModItems.FLAMETHROWER_FUEL.get(), ModItems.DISTILLATE.get()),
                tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void fuelTankRules() {
        // Expected values: an empty tank is damage 50 and a full one damage 0, and use never
        // pushes damage past 50. fuelsForReload gives 1 for damage 1 with 5 bottles, and 0 when
        // the tank is full or there are no bottles. One bottle takes damage 30 to 0, and zero
        // bottles leave it at 30.
        assertEquals(50, FuelTank.fuel(0));
        assertTrue(FuelTank.isEmpty(50) && !FuelTank.isEmpty(49));
        assertTrue(FuelTank.isFull(0) && !FuelTank.isFull(1));
        assertTrue(FuelTank.shouldConsume(10) && !FuelTank.shouldConsume(11));
        assertEquals(50, FuelTank.damageAfterUse(50));
        assertEquals(1, FuelTank.fuelsForReload(1, 5));
        assertEquals(0, FuelTank.fuelsForReload(0, 5));
        assertEquals(0, FuelTank.fuelsForReload(30, 0));
        assertEquals(0, FuelTank.damageAfterReload(30, 1));
        assertEquals(30, FuelTank.damageAfterReload(30, 0));
    }

    @Test
    void fullTankRefusesAReloadRequest() {
        // The request goes out directly with the default full tank, so the server only answers
        // with a message.
        ModNetwork.sendReloadRequest();
        assertEquals(List.of("The tank is already full"), actionBar());
        assertFalse(FlamethrowerItem.isReloading(world.flamethrower()));
    }

    @Test
    void withoutBottlesTheServerSaysSoAndTheClientClicks() {
        world.flamethrower().setDamageValue(10);
        world.tick(1);
        pressReload();
        assertEquals(List.of("You have no fuel to reload with"), actionBar());
        assertTrue(clicked());
        world.flamethrower().setDamageValue(50);
        world.tick(1);
        world.use();
        // Index 1, because the message about the earlier refused reload is still first in the
        // list.
        assertEquals("The tank is empty and you have no fuel", actionBar().get(1));
        assertFalse(world.player.isUsingItem());
    }

    @Test
    void creativeRefillsWithoutBottles() {
        world.player.setGameMode(GameType.CREATIVE);
        world.flamethrower().setDamageValue(40);
        world.tick(1);
        pressReload();
        world.tick(30);
        assertEquals(0, world.flamethrower().getDamageValue());
        assertEquals(0, count(Items.GLASS_BOTTLE));
    }

    @Test
    void sneakUseStartsAReloadAndUseWhileReloadingFails() {
        world.flamethrower().setDamageValue(10);
        world.give(new ItemStack(ModItems.FLAMETHROWER_FUEL.get()));
        // The tick lets the sneak state take effect before use, which then starts a reload instead
        // of firing; the second use, during the reload, does not start firing.
        world.player.setShiftKeyDown(true);
        world.tick(1);
        world.use();
        assertTrue(FlamethrowerItem.isReloading(world.flamethrower()));
        world.player.setShiftKeyDown(false);
        world.tick(1);
        world.use();
        world.tick(1);
        assertFalse(world.player.isUsingItem());
    }

    @Test
    void switchingAwayCancelsTheReload() {
        world.flamethrower().setDamageValue(10);
        world.give(new ItemStack(ModItems.FLAMETHROWER_FUEL.get()));
        pressReload();
        // Moves the selection off slot 0, where the flamethrower stays; 40 ticks outlast the
        // reload, yet the damage is still 10.
        world.player.getInventory().selected = 1;
        world.tick(40);
        ItemStack flamethrower = world.player.getInventory().getItem(0);
        assertFalse(FlamethrowerItem.isReloading(flamethrower));
        assertEquals(10, flamethrower.getDamageValue());
    }

    @Test
    void glassBottleIsDroppedWithoutRoom() {
        world.flamethrower().setDamageValue(10);
        world.give(new ItemStack(ModItems.FLAMETHROWER_FUEL.get(), 2));
        // Slots 2–35 are filled with full stacks, leaving slot 0 for the flamethrower and slot 1
        // for the bottle that is not used, so the glass bottle has nowhere to go and is dropped
        // near the player.
        for (int slot = 2; slot < 36; slot++) {
            world.player.getInventory().setItem(slot, new ItemStack(ModItems.DISTILLATE.get(), 64));
        }
        pressReload();
        world.tick(30);
        List<ItemEntity> dropped = world.level.getEntitiesOfClass(ItemEntity.class, new AABB(-3, -1, -3, 3, 3, 3), e -> true);
        assertEquals(1, dropped.size());
        assertTrue(dropped.get(0).getItem().is(Items.GLASS_BOTTLE));
    }
}
