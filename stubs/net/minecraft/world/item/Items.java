// Stand-in for Minecraft's Items (stubs/): the vanilla items the mod names.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Only air and the glass bottle exist here.
 */
public final class Items {
    public static final Item AIR = register("air");
    public static final Item GLASS_BOTTLE = register("glass_bottle");

    private Items() {}

    private static Item register(String name) {
        Item item = new Item(new Item.Properties());
        BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
        return item;
    }
}
