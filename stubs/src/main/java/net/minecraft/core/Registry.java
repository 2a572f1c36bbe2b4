// Minecraft stand-in: registries, with Forge's register(entry).
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Registry<T> {
    public static final Registry<Item> f_122827_ = new Registry<>();
    public static final Registry<EntityType<?>> f_122826_ = new Registry<>();

    public final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new HashMap<>();

    public ResourceLocation m_7981_(T value) { return ids.get(value); }
    public T get(ResourceLocation id) { return byId.get(id); }
    public void register(T entry) { register(((ForgeRegistryEntry<?>) entry).getRegistryName(), entry); }
    /**
     * A repeated id silently replaces the entry here; Forge's registry rejects duplicates.
     */
    public void register(ResourceLocation id, T value) { byId.put(id, value); ids.put(value, id); }
}
