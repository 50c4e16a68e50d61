// Stand-in for Minecraft's EntityRenderDispatcher (stubs/): only players have a renderer here.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
    private final PlayerRenderer playerRenderer;

    public EntityRenderDispatcher(ItemRenderer itemRenderer) { this.playerRenderer = new PlayerRenderer(itemRenderer); }

    public LivingEntityRenderer<?, ?> getRenderer(Entity entity) {
        // Gives null for every entity that is not a player, unlike Minecraft, which has a renderer
        // for each entity type.
        return entity instanceof AbstractClientPlayer ? playerRenderer : null;
    }
}
