// Minecraft stand-in: item, count and a tag that holds the damage.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag = new CompoundTag();

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    public Item m_41720_() { return item; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public int m_41613_() { return count; }
    public void m_41764_(int count) { this.count = count; }
    public int m_41773_() { return tag.m_128451_("Damage"); }
    public void m_41721_(int damage) { tag.m_128405_("Damage", Math.max(0, damage)); }
    public int m_41776_() { return item.maxDamage; }
    public CompoundTag m_41737_(String key) { return tag.get(key) instanceof CompoundTag c ? c : null; }
    public void m_41700_(String key, CompoundTag value) { tag.m_128365_(key, value); }
    public void m_41749_(String key) { tag.remove(key); }
    public ItemStack m_41777_() { return m_41712_(m_41739_(new CompoundTag())); }

    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", String.valueOf(Registry.f_122827_.m_7981_(item)));
        // Count is written as an int, unlike Minecraft, which stores it as a byte.
        out.m_128405_("Count", count);
        // The tag is always written, since it is never null here, unlike Minecraft, which skips a
        // null tag.
        out.m_128365_("tag", tag.m_6426_());
        return out;
    }

    public static ItemStack m_41712_(CompoundTag in) {
        Item item = Registry.f_122827_.get(ResourceLocation.m_135820_(in.m_128461_("id")));
        if (item == null)
            return f_41583_;
        ItemStack stack = new ItemStack(item, in.m_128451_("Count"));
        stack.tag = in.m_128469_("tag").m_6426_();
        return stack;
    }

    public String toString() { return m_41619_() ? "empty" : count + " " + Registry.f_122827_.m_7981_(item) + " " + tag; }
}
