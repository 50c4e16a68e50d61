// Stand-in for Forge's mod loading (stubs/): builds the mod mods.toml names, wires its subscribers, fires events.
package net.minecraftforge.fml;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("\\[\\[mods]][^\\[]*?modId\\s*=\\s*\"([^\"]+)\"");

    private ModLoader() {}

    public static void load(Minecraft mc) {
        IEventBus modBus = IEventBus.create();
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            Path toml = Path.of(loader.getResource("META-INF/mods.toml").toURI());
            Matcher m = MOD_ID.matcher(Files.readString(toml));
            // Only the first [[mods]] entry is loaded; Forge loads each one listed.
            if (!m.find()) {
                throw new IllegalStateException("No [[mods]] modId in " + toml);
            }
            String modId = m.group(1);
            Path root = toml.getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                    String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
                }
            }
            Class<?> main = classes.stream()
                    .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                    .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
            main.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
                // A subscriber must name the mod id explicitly and list CLIENT; Forge takes an
                // unset modid as the owning mod and matches the running side.
                if (s != null && s.modid().equals(modId) && List.of(s.value()).contains(Dist.CLIENT)) {
                    (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
                }
            }
            Language.getInstance().load(modId);
            mc.getSoundManager().reload(modId);
        } catch (Exception e) { throw new IllegalStateException("Mod loading failed", e); }
        BuiltInRegistries.ALL.forEach(registry -> modBus.post(new RegisterEvent(registry)));
        modBus.post(new RegisterKeyMappingsEvent(mc.options));
        modBus.post(new RegisterParticleProvidersEvent(mc.particleEngine));
        modBus.post(new ModelEvent.RegisterAdditional(mc.getModelManager()));
        BuiltInRegistries.ITEM.values().forEach(Item::initClient);
    }
}
