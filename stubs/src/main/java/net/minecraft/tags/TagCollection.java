// Minecraft stand-in: tags from data/<ns>/tags/<folder>/ on the class path, read when asked for.
package net.minecraft.tags;

import com.google.gson.JsonObject;
import host.Host;
import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public record TagCollection<T>(String folder, Registry<T> registry) {
    public Tag<T> m_13404_(ResourceLocation id) {
        JsonObject json = Host.read("data/" + id.namespace() + "/tags/" + folder + "/" + id.path() + ".json");
        if (json == null)
            return null;
        Set<String> values = new HashSet<>();
        json.getAsJsonArray("values").forEach(v -> values.add(v.getAsString()));
        return value -> values.contains(String.valueOf(registry.m_7981_(value)));
    }
}
