// Stand-in for Minecraft's DamageSource (stubs/): only what the mod and its runs call.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource {
    private final Holder<DamageType> type;

    public DamageSource(Holder<DamageType> type) {
        this.type = type;
    }

    public boolean is(ResourceKey<DamageType> key) {
        return type.is(key);
    }

    public Component getLocalizedDeathMessage(LivingEntity killed) {
        String key = "death.attack." + type.value().msgId();
        LivingEntity killer = killed.getKillCredit();
        return killer == null ? Component.translatable(key, killed.getDisplayName())
                : Component.translatable(key + ".player", killed.getDisplayName(), killer.getDisplayName());
    }
}
