/*
 * Tests what the player sees. It covers the HUD widget drawn into a 320 by 240 recorder (bottle
 * count, tank percentage, fuel bar, low-fuel and reload labels), the first-person model parts with
 * their poses and light, the third-person arm poses, and the reload key binding. The recorder
 * keeps strings, items and fills in draw order, so positions and colours are read straight from
 * those lists.
 */
package com.pedro.flamethrowermod;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.InputConstants;
import com.pedro.flamethrowermod.client.ModKeys;
import com.pedro.flamethrowermod.registry.ModItems;

import java.util.List;

import net.minecraft.client.CameraType;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class HudRenderTest {
    private final TestWorld world = new TestWorld();

    /**
     * Renders the GUI once into a new recorder, using the client's timer.
     */
    private GuiGraphics hud() {
        GuiGraphics gfx = new GuiGraphics(320, 240);
        world.mc.gui.render(gfx, world.mc.getTimer());
        return gfx;
    }

    private List<String> texts(GuiGraphics gfx) {
        return gfx.strings.stream().map(GuiGraphics.Text::text).toList();
    }

    private List<ItemRenderer.Drawn> frame() {
        world.mc.gameRenderer.render(1.0F);
        return world.mc.getItemRenderer().drawn;
    }

    /**
     * Finds a part by its model path item/flamethrower_<name>; it returns null when the part was
     * not drawn, which the assertNull checks rely on.
     */
    private ItemRenderer.Drawn part(List<ItemRenderer.Drawn> drawn, String name) {
        return drawn.stream().filter(d -> d.model().id().getPath().equals("item/flamethrower_" + name)).findFirst().orElse(null);
    }

    /**
     * Starts a reload with half the tank spent and one bottle, then stops 8 ticks into the 30-tick
     * reload.
     */
    private void reload() {
        world.flamethrower().setDamageValue(25);
        world.give(new ItemStack(ModItems.FLAMETHROWER_FUEL.get()));
        world.pressR();
        world.tick(8);
    }

    @Test
    void hudShowsSpareBottlesTankAndBar() {
        world.give(new ItemStack(ModItems.FLAMETHROWER_FUEL.get(), 2));
        GuiGraphics gfx = hud();
        assertEquals(List.of("x2", "100%"), texts(gfx));
        // The widget's left edge is x 257, and the count text sits 18 pixels right of it. The
        // bar's last fill runs from 257 + 18 to 257 + 74 - 3 when the tank is full, with top
        // colour 0xFFFFC04A.
        assertEquals(257, gfx.strings.get(0).x() - 18);
        assertEquals(0xFFFFFFFF, gfx.strings.get(1).color());
        assertTrue(gfx.items.get(0).stack().is(ModItems.FLAMETHROWER_FUEL.get()));
        GuiGraphics.Fill bar = gfx.fills.get(gfx.fills.size() - 1);
        assertEquals(List.of(257 + 18, 257 + 74 - 3, 0xFFFFC04A), List.of(bar.x1(), bar.x2(), bar.top()));
    }

    @Test
    void lowFuelTurnsRedAndHintsTheReloadKey() {
        // Damage 40 leaves 10 of 50, which is 20%, and counts as low.
        world.flamethrower().setDamageValue(40);
        world.give(new ItemStack(ModItems.FLAMETHROWER_FUEL.get()));
        GuiGraphics gfx = hud();
        assertEquals(List.of("x1", "20%", "Press R to reload"), texts(gfx));
        // The percentage blinks every 5 ticks; for example, tickCount 7 gives 7 / 5 = 1, which is
        // odd, so the text is white.
        assertEquals((world.mc.player.tickCount / 5) % 2 == 0 ? 0xFFFF5040 : 0xFFFFFFFF, gfx.strings.get(1).color());
        assertEquals(0xFFFF6A50, gfx.fills.get(gfx.fills.size() - 1).top());
    }

    @Test
    void creativeShowsInfinityAndNeverLow() {
        world.player.setGameMode(GameType.CREATIVE);
        // Damage 45 leaves 5 of 50, which is 10%. In creative the count becomes ∞ and no reload
        // hint is added.
        world.flamethrower().setDamageValue(45);
        world.tick(1);
        assertEquals(List.of("\u221E", "10%"), texts(hud()));
    }

    @Test
    void reloadingShowsProgressAndLabel() {
        reload();
        GuiGraphics gfx = hud();
        assertEquals("Reloading...", texts(gfx).get(2));
        assertEquals(0xFFE8F4FF, gfx.fills.get(gfx.fills.size() - 1).top());
    }

    @Test
    void hiddenGuiOrSpectatorShowsNothing() {
        world.mc.options.hideGui = true;
        assertTrue(hud().fills.isEmpty());
        world.mc.options.hideGui = false;
        world.player.setGameMode(GameType.SPECTATOR);
        world.tick(1);
        assertTrue(hud().fills.isEmpty());
    }

    @Test
    void firingDrawsEveryPartWithTheFreeArmAndKick() {
        // The idle pose is taken first. m32 is the z translation in JOML's column-row naming, so a
        // larger value while firing is the kick.
        world.tick(10);
        Matrix4f idle = part(frame(), "body").pose();
        world.use();
        world.tick(5);
        List<ItemRenderer.Drawn> drawn = frame();
        // Expected draw order: the pilot is full bright, the needle moves on its own, and the
        // cartridge shares the body's pose while not reloading. Only the left arm is drawn.
        assertEquals(List.of("body", "needle", "cartridge", "pilot", "hot_nozzle"),
                drawn.stream().map(d -> d.model().id().getPath().replace("item/flamethrower_", "")).toList());
        assertTrue(drawn.stream().noneMatch(d -> d.model().equals(ModelManager.MISSING)));
        assertEquals(0xF000F0, part(drawn, "pilot").light());
        assertNotEquals(part(drawn, "body").pose(), part(drawn, "needle").pose());
        assertEquals(part(drawn, "body").pose(), part(drawn, "cartridge").pose());
        assertTrue(part(drawn, "body").pose().m32() > idle.m32());
        PlayerRenderer renderer = (PlayerRenderer) world.mc.getEntityRenderDispatcher().getRenderer(world.mc.player);
        assertEquals(List.of(HumanoidArm.LEFT), renderer.handsDrawn);
    }

    @Test
    void firingKickRampsAndDecaysWithoutASnap() {
        world.use();
        float last = part(frame(), "body").pose().m32();
        for (int t = 1; t <= 12; t++) {
            world.tick(1);
            float z = part(frame(), "body").pose().m32();
            // The kick may move at most 0.02 per tick, so it ramps and settles rather than
            // jumping.
            assertEquals(last, z, 0.02F, "tick " + t);
            last = z;
        }
    }

    @Test
    void emptyTankDrawsNoPilotLight() {
        // Damage 50 is an empty tank: the body is still drawn but the pilot is not.
        world.flamethrower().setDamageValue(50);
        world.tick(1);
        List<ItemRenderer.Drawn> drawn = frame();
        assertNull(part(drawn, "pilot"));
        assertNotNull(part(drawn, "body"));
    }

    @Test
    void reloadLowersTheCartridgeAndPutsOutThePilot() {
        reload();
        List<ItemRenderer.Drawn> drawn = frame();
        assertNull(part(drawn, "pilot"));
        assertNotEquals(part(drawn, "body").pose(), part(drawn, "cartridge").pose());
    }

    @Test
    void thirdPersonHoldsWithBothArmsAndReloadsWithTheSupportArmTurnedIn() {
        world.mc.options.setCameraType(CameraType.THIRD_PERSON_BACK);
        frame();
        PlayerRenderer renderer = (PlayerRenderer) world.mc.getEntityRenderDispatcher().getRenderer(world.mc.player);
        HumanoidModel<?> model = renderer.getModel();
        assertEquals("FLAMETHROWERMOD_HOLD", model.leftArmPose.toString());
        float holdX = model.leftArm.xRot;
        float holdY = model.leftArm.yRot;
        reload();
        frame();
        assertEquals("FLAMETHROWERMOD_RELOAD", model.rightArmPose.toString());
        // While reloading the right arm takes the reload pose, and the left arm turns further in
        // both x and y than in the hold.
        assertTrue(model.leftArm.xRot > holdX && model.leftArm.yRot > holdY);
        assertNotNull(part(world.mc.getItemRenderer().drawn, "body"));
        // Restores the camera type this test changed.
        world.mc.options.setCameraType(CameraType.FIRST_PERSON);
    }

    @Test
    void reloadKeyIsBoundToRInItsCategory() {
        assertEquals(InputConstants.KEY_R, ModKeys.RELOAD.getKey().value());
        assertEquals("R", ModKeys.RELOAD.getTranslatedKeyMessage().getString());
        assertEquals("Reload Flamethrower", Component.translatable(ModKeys.RELOAD.getName()).getString());
        assertEquals("Flamethrower", Component.translatable(ModKeys.RELOAD.getCategory()).getString());
    }
}
