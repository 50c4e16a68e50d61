// Stand-in for Minecraft's client (stubs/): loads the mods, opens an integrated world, runs the game loop.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;

public class Minecraft {
    private static Minecraft instance;

    public final Options options = new Options();
    public final Font font = new Font();
    public final Gui gui = new Gui();
    public final ParticleEngine particleEngine = new ParticleEngine();
    public final GameRenderer gameRenderer = new GameRenderer(this);
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode(this);
    private final DeltaTracker timer = new DeltaTracker();
    private final SoundManager soundManager = new SoundManager();
    private final ModelManager modelManager = new ModelManager();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(itemRenderer);
    private MinecraftServer server;
    public ClientLevel level;
    public LocalPlayer player;

    private Minecraft() {}

    /** The running client; the first call starts the game and loads the mods, once per JVM. */
    public static synchronized Minecraft getInstance() {
        if (instance == null) {
            instance = new Minecraft();
            ModLoader.load(instance);
        }
        return instance;
    }

    /** Opens a fresh integrated world: an empty overworld and one survival player at the origin. */
    public ServerPlayer openWorld() {
        server = new MinecraftServer();
        ServerPlayer serverPlayer = new ServerPlayer(server.overworld());
        server.overworld().addFreshEntity(serverPlayer);
        level = new ClientLevel(server.overworld());
        player = new LocalPlayer(level, serverPlayer);
        level.addFreshEntity(player);
        soundManager.stop();
        particleEngine.clear();
        gui.overlayMessages.clear();
        player.syncFrom(serverPlayer);
        return serverPlayer;
    }

    public MinecraftServer getSingleplayerServer() { return server; }

    public void tick() {
        // Ticks the server inline before the client, where the game runs the integrated server on
        // its own thread; the player is then copied back so client code sees this tick's state.
        server.tickServer();
        player.syncFrom(player.serverPlayer());
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        particleEngine.tick();
        soundManager.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /**
     * Never pauses, while the game pauses a single-player world behind a pause screen.
     */
    public boolean isPaused() { return false; }
    public Entity getCameraEntity() { return player; }
    public DeltaTracker getTimer() { return timer; }
    public SoundManager getSoundManager() { return soundManager; }
    public ModelManager getModelManager() { return modelManager; }
    public ItemRenderer getItemRenderer() { return itemRenderer; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
    /**
     * Gives a new dispatcher on each call, where the game hands out one shared instance.
     */
    public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() { return new BlockEntityRenderDispatcher(); }
    public EntityModelSet getEntityModels() { return new EntityModelSet(); }
}
