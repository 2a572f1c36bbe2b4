// Forge stand-in.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public abstract class ForgeRegistryEntry<V> {
    private ResourceLocation name;

    /**
     * Overwrites any earlier name; Forge throws when a name is already set.
     */
    @SuppressWarnings("unchecked")
    public V setRegistryName(String modid, String name) {
        this.name = new ResourceLocation(modid, name);
        return (V) this;
    }

    public ResourceLocation getRegistryName() { return name; }
}
