// Stand-in for Minecraft's EntityModel (stubs/): the model an entity renderer poses.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
    public abstract void setupAnim(T entity, float partialTick);
}
