// Minecraft stand-in.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;

public class EntityTypeTags {
    public static TagCollection<EntityType<?>> m_13126_() { return new TagCollection<>("entity_types", Registry.f_122826_); }
}
