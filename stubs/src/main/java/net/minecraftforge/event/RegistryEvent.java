// Forge stand-in.
package net.minecraftforge.event;

import net.minecraft.core.Registry;
import net.minecraftforge.eventbus.api.Event;

public class RegistryEvent {
    public static class Register<T> extends Event {
        public final Class<?> type;
        private final Registry<T> registry;

        public Register(Class<?> type, Registry<T> registry) { this.type = type; this.registry = registry; }

        public Registry<T> getRegistry() { return registry; }
    }
}
