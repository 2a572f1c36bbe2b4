// Minecraft stand-in.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;

public class ItemTags {
    public static TagCollection<Item> m_13193_() { return new TagCollection<>("items", Registry.f_122827_); }
}
