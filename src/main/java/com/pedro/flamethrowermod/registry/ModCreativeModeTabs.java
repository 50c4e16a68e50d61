/*
 * Registers one creative inventory tab that shows the flamethrower, its fuel and distillate, using
 * the flamethrower as its icon.
 */
package com.pedro.flamethrowermod.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "flamethrowermod");

    public static final RegistryObject<CreativeModeTab> FLAMETHROWER_TAB =
            CREATIVE_MODE_TABS.register("flamethrower_tab", () -> CreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModItems.FLAMETHROWER.get()))
                    .title(Component.translatable("creativetab.flamethrowermod.flamethrower_tab"))
                    .displayItems((parameters, output) -> {
                        // Items appear in the tab in the order they are accepted.
                        output.accept(ModItems.FLAMETHROWER.get());
                        output.accept(ModItems.FLAMETHROWER_FUEL.get());
                        output.accept(ModItems.DISTILLATE.get());
                    }).build());
}
