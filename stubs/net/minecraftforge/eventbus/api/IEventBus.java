// Stand-in for Forge's IEventBus (stubs/): listeners are @SubscribeEvent methods of a class (static) or an object.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public interface IEventBus {
    void register(Object target);

    boolean post(Event event);

    static IEventBus create() {
        record Listener(Object owner, Method method) {}
        List<Listener> listeners = new ArrayList<>();
        return new IEventBus() {
            @Override
            public void register(Object target) {
                boolean statics = target instanceof Class<?>;
                Class<?> type = statics ? (Class<?>) target : target.getClass();
                Method[] methods = type.getDeclaredMethods();
                // Listeners run in name order with no priorities, where Forge orders them by
                // EventPriority.
                java.util.Arrays.sort(methods, Comparator.comparing(Method::getName));
                for (Method m : methods) {
                    if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == statics) {
                        m.setAccessible(true);
                        listeners.add(new Listener(statics ? null : target, m));
                    }
                }
            }

            @Override
            public boolean post(Event event) {
                for (Listener l : List.copyOf(listeners)) {
                    if (l.method().getParameterTypes()[0].isInstance(event)) {
                        try {
                            l.method().invoke(l.owner(), event);
                        } catch (InvocationTargetException e) {
                            throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                        } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
                    }
                }
                // Always false, so nothing counts as cancelled; Forge returns true when a
                // cancelable event was cancelled.
                return false;
            }
        };
    }
}
