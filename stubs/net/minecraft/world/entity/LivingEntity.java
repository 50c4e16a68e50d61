// Stand-in for Minecraft's LivingEntity (stubs/): health, hurt and using an item; no AI to remember attackers.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private float health = 20.0F;
    private DamageSource lastDamageSource;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(Level level, float width, float height, float eyeHeight) {
        super(level, width, height, eyeHeight);
    }

    public float getHealth() { return health; }
    public DamageSource getLastDamageSource() { return lastDamageSource; }
    /**
     * Ignored here; Minecraft records the attacker and the time of the hit.
     */
    public void setLastHurtByMob(LivingEntity mob) {}
    public void setLastHurtByPlayer(Player player) {}
    @Override
    public boolean isAlive() { return health > 0.0F; }

    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide || isInvulnerableTo(source) || !isAlive()) {
            return false;
        }
        // No hurt cooldown or armor here; Minecraft's hurt also checks invulnerableTime and
        // reduces damage by armor.
        health = Math.max(0.0F, health - amount);
        lastDamageSource = source;
        return true;
    }

    /**
     * Always empty for non-player entities here; Minecraft reads the hand equipment slot.
     */
    public ItemStack getItemInHand(InteractionHand hand) { return ItemStack.EMPTY; }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }
    public HumanoidArm getMainArm() { return HumanoidArm.RIGHT; }
    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public ItemStack getUseItem() { return useItem; }
    public InteractionHand getUsedItemHand() { return usedHand; }
    public int getUseItemRemainingTicks() { return useItemRemaining; }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (!stack.isEmpty() && !isUsingItem()) {
            useItem = stack;
            useItemRemaining = stack.getUseDuration(this);
            usedHand = hand;
        }
    }

    /** Sets the using state as the server reports it (client copies only). */
    public void setUsingItem(InteractionHand hand, int remaining) {
        useItem = getItemInHand(hand);
        usedHand = hand;
        useItemRemaining = remaining;
    }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }

    public void releaseUsingItem() { stopUsingItem(); }

    @Override
    public void tick() {
        super.tick();
        if (!isUsingItem()) {
            return;
        }
        ItemStack held = getItemInHand(usedHand);
        if (held != useItem && useItem.getItem().canContinueUsing(useItem, held)) {
            useItem = held;
        }
        if (held != useItem) {
            stopUsingItem();
            return;
        }
        useItem.getItem().onUseTick(level(), this, useItem, useItemRemaining);
        if (--useItemRemaining <= 0) {
            stopUsingItem();
        }
    }
}
