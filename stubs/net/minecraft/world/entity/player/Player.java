// Stand-in for Minecraft's Player (stubs/): inventory, abilities, hands, game mode and dropping items.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    protected GameType gameMode = GameType.SURVIVAL;
    private HumanoidArm mainArm = HumanoidArm.RIGHT;

    protected Player(Level level) { super(level, 0.6F, 1.8F, 1.62F); }
    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public GameType gameMode() { return gameMode; }
    @Override
    public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }
    @Override
    public HumanoidArm getMainArm() { return mainArm; }
    public void setMainArm(HumanoidArm arm) { mainArm = arm; }
    public boolean canHarmPlayer(Player other) { return true; }
    public boolean mayUseItemAt(BlockPos pos, Direction face, ItemStack stack) { return abilities.mayBuild; }
    public void displayClientMessage(Component message, boolean actionBar) {}

    @Override
    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand();
    }

    /**
     * Ignores the source; Minecraft lets out-of-world damage through creative invulnerability.
     */
    @Override
    public boolean isInvulnerableTo(DamageSource source) { return abilities.invulnerable; }

    /**
     * The randomly flag is ignored, and the item gets no throw motion or pickup delay, unlike
     * Minecraft.
     */
    public ItemEntity drop(ItemStack stack, boolean randomly) {
        ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        level().addFreshEntity(item);
        return item;
    }

    @Override
    public void tick() {
        super.tick();
        inventory.tick();
    }
}
