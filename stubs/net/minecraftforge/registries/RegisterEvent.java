// Stand-in for Forge's RegisterEvent (stubs/): fired on the mod bus once per registry.
package net.minecraftforge.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    final MappedRegistry<?> registry;

    public RegisterEvent(MappedRegistry<?> registry) { this.registry = registry; }
}
