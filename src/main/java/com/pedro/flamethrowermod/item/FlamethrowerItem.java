/*
 * Implements a held flame weapon that fires continuously while use is held and reloads from fuel
 * items in the player's inventory. The fuel level is the stack's damage value, and an ongoing
 * reload is marked by a game-time timestamp kept in the stack's custom data. use either starts
 * continuous use or starts a reload. onUseTick then calls FlameJet every server tick and spends
 * fuel. inventoryTick watches the timestamp, cancels the reload if the stack leaves the hand, and
 * calls completeReload once FuelTank.RELOAD_TICKS have passed; completeReload removes fuel items
 * and hands back glass bottles.
 */
package com.pedro.flamethrowermod.item;

import com.pedro.flamethrowermod.client.FlamethrowerClientExtensions;
import com.pedro.flamethrowermod.jet.FlameJet;
import com.pedro.flamethrowermod.logic.FuelTank;
import com.pedro.flamethrowermod.registry.ModItems;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class FlamethrowerItem extends Item {
    /**
     * Use length in ticks; onUseTick derives elapsed firing ticks by subtracting the remaining
     * duration from this value.
     */
    private static final int FIRE_USE_DURATION = 72000;
    private static final int FUEL_BAR_COLOR = 0xFF8A1E;
    /**
     * Key inside CUSTOM_DATA holding the game time a reload began; the key's mere presence is the
     * reloading flag.
     */
    private static final String RELOAD_START_TAG = "ReloadStart";

    public FlamethrowerItem(Properties properties) {
        super(properties);
    }

    public static boolean isReloading(ItemStack stack) {
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        return data != null && data.contains(RELOAD_START_TAG);
    }

    private static void clearReload(ItemStack stack) {
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.remove(RELOAD_START_TAG));
    }

    /**
     * Yields 0 when the tag is absent, since CompoundTag.getLong defaults to 0.
     */
    private static long reloadStart(ItemStack stack) {
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getLong(RELOAD_START_TAG);
    }

    /**
     * Returns true only when the timestamp was written; each earlier exit leaves the stack
     * untouched and, apart from the item and already-reloading checks, shows the player an
     * action-bar message.
     */
    public static boolean tryStartReload(Player player, ItemStack stack) {
        if (!(stack.getItem() instanceof FlamethrowerItem) || isReloading(stack)) {
            return false;
        }
        if (FuelTank.isFull(stack.getDamageValue())) {
            player.displayClientMessage(Component.translatable("message.flamethrowermod.full"), true);
            return false;
        }
        // Creative players skip the fuel-count check; the message distinguishes a dry tank from a
        // partly filled one with nothing to add.
        if (!player.getAbilities().instabuild && countFuel(player) == 0) {
            player.displayClientMessage(Component.translatable(
                FuelTank.isEmpty(stack.getDamageValue()) ? "message.flamethrowermod.empty" : "message.flamethrowermod.no_fuel"
            ), true);
            return false;
        }
        // Active firing is stopped so onUseTick does not keep running alongside the reload.
        if (player.isUsingItem()) {
            player.stopUsingItem();
        }
        long now = player.level().getGameTime();
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putLong(RELOAD_START_TAG, now));
        return true;
    }

    public static void requestReload(Player player) {
        // InteractionHand.values() lists the main hand before the off hand, so a main-hand
        // flamethrower wins, and the loop stops at the first one found even if its reload is
        // refused.
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.getItemInHand(hand);
            if (stack.getItem() instanceof FlamethrowerItem) {
                tryStartReload(player, stack);
                return;
            }
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // While reloading, use is refused outright so firing cannot begin.
        if (isReloading(stack)) {
            return InteractionResultHolder.fail(stack);
        }
        boolean creative = player.getAbilities().instabuild;
        int damage = stack.getDamageValue();
        boolean empty = FuelTank.isEmpty(damage) && !creative;
        // Sneaking requests a reload only when the tank is not already full; an empty tank outside
        // creative always diverts to the reload path.
        boolean reloadRequested = player.isShiftKeyDown() && !FuelTank.isFull(damage);
        if (reloadRequested || empty) {
            // The client only predicts the outcome: it plays the empty click when no fuel is
            // carried, and otherwise leaves the real reload to the server.
            if (level.isClientSide) {
                if (!creative && countFuel(player) == 0) {
                    FlamethrowerClientExtensions.playEmptyClick(player);
                    return InteractionResultHolder.fail(stack);
                }
                return InteractionResultHolder.consume(stack);
            }
            return tryStartReload(player, stack) ? InteractionResultHolder.consume(stack) : InteractionResultHolder.fail(stack);
        }
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(stack);
    }

    @Override
    public void onUseTick(Level level, LivingEntity user, ItemStack stack, int remainingUseDuration) {
        // Firing and fuel use happen on the server only, and never during a reload.
        if (level.isClientSide || !(user instanceof Player player) || isReloading(stack)) {
            return;
        }
        boolean creative = player.getAbilities().instabuild;
        if (FuelTank.isEmpty(stack.getDamageValue()) && !creative) {
            player.stopUsingItem();
            return;
        }
        // With eyes underwater the jet neither fires nor burns fuel, but use is not ended.
        if (player.isEyeInFluid(FluidTags.WATER)) {
            return;
        }

        // Example: with 71990 ticks remaining, useTicks is 72000 - 71990 = 10.
        int useTicks = getUseDuration(stack, user) - remainingUseDuration;
        FlameJet.fire((ServerLevel) level, player, stack, useTicks);

        // FuelTank.shouldConsume decides which ticks cost fuel, so fuel is not necessarily spent
        // every tick.
        if (!creative && FuelTank.shouldConsume(useTicks)) {
            stack.setDamageValue(FuelTank.damageAfterUse(stack.getDamageValue()));
        }
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        if (level.isClientSide || !isReloading(stack) || !(entity instanceof Player player)) {
            return;
        }
        // Switching away from the flamethrower cancels a reload in progress
        boolean inHand = selected || player.getOffhandItem() == stack;
        if (!inHand) {
            clearReload(stack);
            return;
        }
        long started = reloadStart(stack);
        // Elapsed ticks since the stored start; the reload finishes once they reach
        // FuelTank.RELOAD_TICKS.
        if (level.getGameTime() - started >= FuelTank.RELOAD_TICKS) {
            // The flag is removed before fuel handling, so the stack leaves the reloading state on
            // this tick.
            clearReload(stack);
            completeReload(player, stack);
        }
    }

    private static void completeReload(Player player, ItemStack stack) {
        // Creative refills to damage 0 without taking any items.
        if (player.getAbilities().instabuild) {
            stack.setDamageValue(0);
            return;
        }
        // FuelTank.fuelsForReload receives both the current damage and the fuel count on hand to
        // decide how many items to take.
        int fuels = FuelTank.fuelsForReload(stack.getDamageValue(), countFuel(player));
        // With the final argument false the matching items are actually removed, and the return
        // value is how many were taken.
        int removed = ContainerHelper.clearOrCountMatchingItems(
            player.getInventory(),
            candidate -> candidate.is(ModItems.FLAMETHROWER_FUEL.get()),
            fuels,
            false
        );
        stack.setDamageValue(FuelTank.damageAfterReload(stack.getDamageValue(), removed));
        // One bottle per fuel item removed; when none were removed the stack is empty and nothing
        // is given; a full inventory makes the bottles drop.
        ItemStack bottles = new ItemStack(Items.GLASS_BOTTLE, removed);
        if (!bottles.isEmpty() && !player.getInventory().add(bottles)) {
            player.drop(bottles, false);
        }
    }

    public static int countFuel(Player player) {
        return player.getInventory().countItem(ModItems.FLAMETHROWER_FUEL.get());
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return FIRE_USE_DURATION;
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.NONE;
    }

    @Override
    public boolean canContinueUsing(ItemStack oldStack, ItemStack newStack) {
        // Compares item types only, so a stack whose damage changes each firing tick is still
        // treated as the same item in use.
        return oldStack.getItem() == newStack.getItem();
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Re-equip animation plays only on slot change or a different item, not on damage or
        // custom-data updates.
        return slotChanged || oldStack.getItem() != newStack.getItem();
    }

    @Override
    public boolean isBarVisible(ItemStack stack) {
        // The bar is always shown, so the fuel gauge stays visible even when full.
        return true;
    }

    @Override
    public int getBarColor(ItemStack stack) {
        return FUEL_BAR_COLOR;
    }

    @Override
    public boolean isEnchantable(ItemStack stack) {
        return false;
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        return false;
    }

    @Override
    public void appendHoverText(
        ItemStack stack,
        Item.TooltipContext context,
        List<Component> tooltip,
        TooltipFlag flag
    ) {
        tooltip.add(Component.translatable(
            "tooltip.flamethrowermod.fuel",
            FuelTank.fuel(stack.getDamageValue()),
            FuelTank.CAPACITY
        ).withStyle(ChatFormatting.GOLD));
        tooltip.add(Component.translatable("tooltip.flamethrowermod.flamethrower.use")
            .withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.translatable("tooltip.flamethrowermod.flamethrower.reload")
            .withStyle(ChatFormatting.GRAY));
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(FlamethrowerClientExtensions.INSTANCE);
    }
}
