// Minecraft stand-in: tags from data/<ns>/tags/<folder>/ on the class path, each read once.
package net.minecraft.tags;

import com.google.gson.JsonObject;
import host.Host;
import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public record TagCollection<T>(String folder, Registry<T> registry) {
    private static final Map<String, Optional<Set<String>>> READ = new HashMap<>();

    public Tag<T> m_13404_(ResourceLocation id) {
        return READ.computeIfAbsent("data/" + id.namespace() + "/tags/" + folder + "/" + id.path() + ".json", TagCollection::values)
                .<Tag<T>>map(values -> value -> values.contains(String.valueOf(registry.m_7981_(value)))).orElse(null);
    }

    private static Optional<Set<String>> values(String resource) {
        JsonObject json = Host.read(resource);
        if (json == null)
            return Optional.empty();
        Set<String> values = new HashSet<>();
        json.getAsJsonArray("values").forEach(v -> values.add(v.getAsString()));
        return Optional.of(values);
    }
}
