// Minecraft stand-in: Item, with Forge's additions.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> {
    final int maxDamage;

    public Item(Properties properties) { maxDamage = properties.durability; }

    public boolean m_8120_(ItemStack stack) { return maxDamage > 0; }
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) { return false; }
    public void m_7373_(ItemStack stack, Level level, List<Component> lines, TooltipFlag flag) {}
    public boolean hasContainerItem(ItemStack stack) { return false; }
    public ItemStack getContainerItem(ItemStack stack) { return ItemStack.f_41583_; }
    /**
     * Ignores the enchantment; Forge's default asks the enchantment's category whether it can
     * enchant the item.
     */
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) { return m_8120_(stack); }
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) { return true; }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public static class Properties {
        int durability;

        public Properties m_41491_(CreativeModeTab tab) { return this; }
        public Properties m_41503_(int durability) { this.durability = durability; return this; }
        /**
         * Records nothing; in Forge it makes the item unrepairable.
         */
        public Properties setNoRepair() { return this; }
    }
}
