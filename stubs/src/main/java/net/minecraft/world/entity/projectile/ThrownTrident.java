// Minecraft stand-in.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownTrident extends Entity {
    private ItemStack item;

    public ThrownTrident(Level level, ItemStack item) { super(null, level); this.item = item.m_41777_(); }

    public ItemStack item() { return item; }
    /**
     * Only the trident item is written, unlike Minecraft, which also saves arrow state.
     */
    public void m_7380_(CompoundTag data) { data.m_128365_("Trident", item.m_41739_(new CompoundTag())); }
    public void m_7378_(CompoundTag data) { item = ItemStack.m_41712_(data.m_128469_("Trident")); }
}
