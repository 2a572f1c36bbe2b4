/*
 * Defines the oil item, a consumable that coats the main-hand weapon when used from the offhand.
 * Each use writes the coating through WeaponOils.apply and replaces the held oil with the result
 * of spent, which raises the stack's damage by one and gives an empty stack on the last use.
 * getContainerItem reuses spent, so crafting with an oil leaves the same reduced stack behind.
 * Enchanting, repair and the m_8120_ and m_6832_ overrides all answer false.
 */
package dev.ra.oils.forge;

import dev.ra.oils.core.OilRules;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;

public class OilItem extends Item
{
    public OilItem()
    {
        super(new Item.Properties()
                 .m_41491_(CreativeModeTab.f_40753_)
                 .m_41503_(3)
                 .setNoRepair());
    }

    /**
     * When m_41773_ + 1 would reach m_41776_ the result is ItemStack.f_41583_; otherwise it is a
     * copy from m_41777_ with m_41764_(1) and m_41773_ + 1 written through m_41721_. Example: with
     * m_41776_ at 3, inputs at 0 and 1 come back at 1 and 2, and an input at 2 gives f_41583_.
     */
    public static ItemStack spent(ItemStack input)
    {
        if (input.m_41773_() + 1 >= input.m_41776_())
            return ItemStack.f_41583_;

        ItemStack result = input.m_41777_();
        result.m_41764_(1);
        result.m_41721_(input.m_41773_() + 1);

        return result;
    }

    /**
     * Always true, so a crafting grid keeps whatever getContainerItem returns, including the empty
     * result of the last use.
     */
    @Override
    public boolean hasContainerItem(ItemStack stack)
    {
        return true;
    }

    @Override
    public ItemStack getContainerItem(ItemStack stack)
    {
        return spent(stack);
    }

    /**
     * Together with canApplyAtEnchantingTable, isBookEnchantable and m_6832_ below, this returns
     * false unconditionally.
     */
    @Override
    public boolean m_8120_(ItemStack stack)
    {
        return false;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment)
    {
        return false;
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book)
    {
        return false;
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair)
    {
        return false;
    }

    /**
     * Adds three lines: uses left from OilRules.remainingUses on the current m_41773_, the effect
     * text keyed by the registry path with the configured bonus as its argument, and a darker
     * hint. The effect key takes only the path, while bonusText gets the full namespaced id.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> lines,
                                TooltipFlag flag)
    {
        lines.add(new TranslatableComponent(
                "tooltip.ra_oils.oil_uses",
                OilRules.remainingUses(stack.m_41773_()))
                .m_130940_(ChatFormatting.GRAY));

        lines.add(new TranslatableComponent(
                "effect.ra_oils." + Registry.f_122827_.m_7981_(this).m_135815_(),
                OilConfig.bonusText(Registry.f_122827_.m_7981_(this).toString()))
                .m_130940_(ChatFormatting.GRAY));

        lines.add(new TranslatableComponent("tooltip.ra_oils.oil_apply")
                .m_130940_(ChatFormatting.DARK_GRAY));
    }

    /**
     * Also reached from WeaponOils.use, which calls this with OFF_HAND when the player uses the
     * main hand, so both hands end up here.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand)
    {
        ItemStack oil = player.m_21120_(hand);

        // apply to weapon only when held in offhand and held mainhand can be oiled
        if (hand != InteractionHand.OFF_HAND
                || !WeaponOils.canApply(player.m_21205_(), this))
            return InteractionResultHolder.m_19098_(oil);

        // Only the server writes the coating and swaps the oil; the client falls through to a
        // success result with the stack unchanged.
        if (!world.f_46443_)
        {
            WeaponOils.apply(player.m_21205_(), this);
            player.m_21008_(hand, spent(oil));

            OilSounds.play(player);
            player.m_5661_(
                    new TranslatableComponent("message.ra_oils.oiled", OilConfig.HITS.get()), true);
        }

        // Rereads the hand so the result carries the stack that spent put there on the server.
        return InteractionResultHolder.m_19090_(player.m_21120_(hand));
    }
}
