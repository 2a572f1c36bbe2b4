/*
 * Reads, writes and removes a stack's tag under WeaponOils.KEY. A present tag comes back live, so
 * edits to it change the stack; a missing one yields a fresh tag that only put attaches.
 */
package dev.ra.oils.forge;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public final class OilStorage
{
    public static CompoundTag data(ItemStack stack)
    {
        CompoundTag data = stack.m_41737_(WeaponOils.KEY);
        return data == null ? new CompoundTag() : data;
    }

    public static void put(ItemStack stack, CompoundTag data)
    {
        stack.m_41700_(WeaponOils.KEY, data);
    }

    public static void remove(ItemStack stack)
    {
        stack.m_41749_(WeaponOils.KEY);
    }
}
