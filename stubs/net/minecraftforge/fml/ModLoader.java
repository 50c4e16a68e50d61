// Stand-in for Forge's mod loading (stubs/): reads META-INF/mods.toml, builds the @Mod class it names, wires
// that mod's @Mod.EventBusSubscriber classes (as Dist.CLIENT) and fires the loading events in the game's order.
package net.minecraftforge.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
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
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("\\[\\[mods]][^\\[]*?modId\\s*=\\s*\"([^\"]+)\"");

    private ModLoader() {}

    public static void load(Minecraft mc) {
        List<IEventBus> buses = new ArrayList<>();
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                Path toml = Path.of(url.toURI());
                Matcher m = MOD_ID.matcher(Files.readString(toml));
                if (!m.find()) {
                    throw new IllegalStateException("No [[mods]] modId in " + toml);
                }
                buses.add(construct(m.group(1), toml.getParent().getParent(), loader));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        for (var registry : BuiltInRegistries.ALL) {
            post(buses, new RegisterEvent(registry));
        }
        post(buses, new RegisterKeyMappingsEvent(mc.options));
        post(buses, new RegisterParticleProvidersEvent(mc.particleEngine));
        post(buses, new ModelEvent.RegisterAdditional(mc.getModelManager()));
        BuiltInRegistries.ITEM.values().forEach(Item::initClient);
        mc.getSoundManager().reload();
    }

    /** Builds the mod from the classes in the classpath folder that holds its mods.toml. */
    private static IEventBus construct(String modId, Path root, ClassLoader loader) throws Exception {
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
        IEventBus modBus = IEventBus.create();
        main.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (s != null && s.modid().equals(modId) && List.of(s.value()).contains(Dist.CLIENT)) {
                (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        Language.getInstance().load(modId);
        return modBus;
    }

    private static void post(List<IEventBus> buses, Event event) {
        buses.forEach(bus -> bus.post(event));
    }
}
