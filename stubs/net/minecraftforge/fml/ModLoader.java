// Stand-in for Forge's mod loading (stubs/): reads META-INF/mods.toml, builds each @Mod class, wires its
// @Mod.EventBusSubscriber classes (as Dist.CLIENT) and fires the loading events in the game's order.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            List<IEventBus> buses = new ArrayList<>();
            for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                String text;
                try (InputStream in = toml.openStream()) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                Matcher m = MOD_ID.matcher(text);
                if (!m.find()) {
                    throw new IllegalStateException("No [[mods]] modId in " + toml);
                }
                buses.add(construct(m.group(1), scan(toml, loader)));
            }
            for (var registry : BuiltInRegistries.ALL) {
                post(buses, new RegisterEvent(registry));
            }
            post(buses, new RegisterKeyMappingsEvent(mc.options));
            post(buses, new RegisterParticleProvidersEvent(mc.particleEngine));
            post(buses, new ModelEvent.RegisterAdditional(mc.getModelManager()));
            BuiltInRegistries.ITEM.values().forEach(item -> item.initClient());
            mc.getSoundManager().reload();
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    private static IEventBus construct(String modId, List<Class<?>> classes) throws ReflectiveOperationException {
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

    /** Every class in the classpath entry (folder or jar) that holds this mods.toml. */
    private static List<Class<?>> scan(URL toml, ClassLoader loader) throws IOException, ClassNotFoundException {
        List<String> names = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            try (var jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
                jar.stream().forEach(e -> names.add(e.getName()));
            }
        } else {
            Path root = Path.of(toUri(toml)).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                files.forEach(p -> names.add(root.relativize(p).toString().replace('\\', '/')));
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names.stream().filter(n -> n.endsWith(".class")).sorted().toList()) {
            classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
        }
        return classes;
    }

    private static java.net.URI toUri(URL url) {
        try {
            return url.toURI();
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}
