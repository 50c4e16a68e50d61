// Stand-in for Forge's ModelEvent (stubs/).
package net.minecraftforge.client.event;

import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class ModelEvent extends Event {
    public static class RegisterAdditional extends ModelEvent {
        private final ModelManager models;

        public RegisterAdditional(ModelManager models) { this.models = models; }
        public void register(ModelResourceLocation model) { models.registerAdditional(model); }
    }
}
