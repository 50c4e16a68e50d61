// Stand-in for Minecraft's Inventory (stubs/): 36 main slots (0-8 the hotbar), the selected slot and the offhand.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    private static final int MAIN_SIZE = 36;
    private final Player player;
    /**
     * No armor slots here, so 37 slots in all, whereas Minecraft's inventory has 41, four of them
     * armor.
     */
    private final ItemStack[] items = new ItemStack[MAIN_SIZE + 1];
    public int selected;

    public Inventory(Player player) {
        this.player = player;
        Arrays.fill(items, ItemStack.EMPTY);
    }

    @Override
    public int getContainerSize() { return items.length; }
    @Override
    public ItemStack getItem(int slot) { return items[slot].isEmpty() ? ItemStack.EMPTY : items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
    public ItemStack getSelected() { return getItem(selected); }
    public ItemStack offhand() { return getItem(MAIN_SIZE); }

    public int countItem(Item item) {
        return Arrays.stream(items).filter(s -> s.is(item)).mapToInt(ItemStack::getCount).sum();
    }

    /** Merges the stack into matching stacks, then empty main slots; true when all of it fit. */
    public boolean add(ItemStack stack) {
        // Merges in slot order only; Minecraft first tries the selected and offhand stacks.
        for (int i = 0; i < MAIN_SIZE && !stack.isEmpty(); i++) {
            ItemStack slot = items[i];
            if (!slot.isEmpty() && ItemStack.isSameItemSameComponents(slot, stack)) {
                int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                slot.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int i = 0; i < MAIN_SIZE && !stack.isEmpty(); i++) {
            if (items[i].isEmpty()) {
                items[i] = stack.copy();
                stack.setCount(0);
            }
        }
        return stack.isEmpty();
    }

    public void tick() {
        for (int i = 0; i < items.length; i++) {
            if (!items[i].isEmpty()) {
                items[i].inventoryTick(player.level(), player, i, i == selected);
            }
        }
    }
}
