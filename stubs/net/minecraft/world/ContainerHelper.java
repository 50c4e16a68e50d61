// Stand-in for Minecraft's ContainerHelper (stubs/).
package net.minecraft.world;

import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

public final class ContainerHelper {
    private ContainerHelper() {}

    /** Removes (or, simulating, counts) up to {@code max} matching items; a negative max means all. */
    public static int clearOrCountMatchingItems(Container container, Predicate<ItemStack> filter, int max, boolean simulate) {
        int done = 0;
        for (int i = 0; i < container.getContainerSize() && (max < 0 || done < max); i++) {
            ItemStack stack = container.getItem(i);
            if (!stack.isEmpty() && filter.test(stack)) {
                int take = max < 0 ? stack.getCount() : Math.min(stack.getCount(), max - done);
                if (!simulate) {
                    stack.shrink(take);
                }
                done += take;
            }
        }
        return done;
    }
}
