// Minecraft stand-in.
package net.minecraft.world.inventory;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public record CraftingContainer(List<ItemStack> slots) {
    public int m_6643_() { return slots.size(); }
    public ItemStack m_8020_(int slot) { return slots.get(slot); }
}
