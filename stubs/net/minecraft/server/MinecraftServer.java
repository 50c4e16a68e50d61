// Stand-in for Minecraft's server (stubs/): one overworld, ticked with the level tick events around it.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private boolean pvp = true;

    public ServerLevel overworld() { return overworld; }
    public boolean isPvpAllowed() { return pvp; }
    public void setPvpAllowed(boolean pvp) { this.pvp = pvp; }

    /**
     * Unlike Forge's server, no ServerTickEvent is posted; only this level's tick events.
     */
    public void tickServer() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, overworld));
        overworld.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, overworld));
    }
}
