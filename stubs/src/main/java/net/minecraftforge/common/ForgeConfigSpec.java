// Forge stand-in: the values a config defines.
package net.minecraftforge.common;

import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

public record ForgeConfigSpec(List<ConfigValue<?>> values) {
    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
        public <T> ConfigValue<T> define(String name, T fallback) { return define(name, fallback, fallback.getClass()::isInstance); }

        public ConfigValue<Integer> defineInRange(String name, int fallback, int min, int max) {
            return define(name, fallback, v -> v instanceof Integer i && i >= min && i <= max);
        }

        public ConfigValue<Double> defineInRange(String name, double fallback, double min, double max) {
            return define(name, fallback, v -> v instanceof Double d && d >= min && d <= max);
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> fallback, Predicate<Object> element) {
            return define(name, fallback, v -> v instanceof List<?> list && list.stream().allMatch(element));
        }

        private <T> ConfigValue<T> define(String name, T fallback, Predicate<Object> valid) {
            ConfigValue<T> value = new ConfigValue<>(name, fallback, valid, new AtomicReference<>());
            values.add(value);
            return value;
        }
    }

    public record ConfigValue<T>(String name, T fallback, Predicate<Object> valid, AtomicReference<T> loaded) {
        /**
         * Gives the fallback until a value is loaded, unlike Forge, which throws if the config
         * isn't loaded yet.
         */
        public T get() { return loaded.get() == null ? fallback : loaded.get(); }
    }
}
