// Stand-in for Forge's FMLJavaModLoadingContext (stubs/): hands a mod its mod bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public record FMLJavaModLoadingContext(IEventBus modEventBus) {
    public IEventBus getModEventBus() { return modEventBus; }
}
