// Stand-in for Minecraft's Item (stubs/): the members the mod overrides, with plain defaults.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class Item implements ItemLike {
    private final int maxStackSize;
    private final int maxDamage;
    private IClientItemExtensions renderProperties = IClientItemExtensions.DEFAULT;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
    }

    @Override
    public Item asItem() { return this; }
    public int getMaxStackSize() { return maxStackSize; }
    public int getMaxDamage() { return maxDamage; }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    public void onUseTick(Level level, LivingEntity user, ItemStack stack, int remainingUseDuration) {}
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }
    public UseAnim getUseAnimation(ItemStack stack) { return UseAnim.NONE; }
    public boolean canContinueUsing(ItemStack oldStack, ItemStack newStack) { return oldStack == newStack; }
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) { return oldStack != newStack; }
    public boolean isBarVisible(ItemStack stack) { return stack.getDamageValue() > 0; }
    /**
     * Always green here; Minecraft shifts from green to red as damage rises.
     */
    public int getBarColor(ItemStack stack) { return 0x00FF00; }
    public boolean isEnchantable(ItemStack stack) { return maxDamage > 0; }
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) { return true; }
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}

    /** Called once by the loader, as Forge does on the client. */
    public void initClient() { initializeClient(extensions -> renderProperties = extensions); }
    public IClientItemExtensions getRenderPropertiesInternal() { return renderProperties; }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }

    public static class Properties {
        private int maxStackSize = 64;
        private int maxDamage;

        public Properties stacksTo(int size) { maxStackSize = size; return this; }

        public Properties durability(int damage) {
            maxDamage = damage;
            maxStackSize = 1;
            return this;
        }
    }
}
