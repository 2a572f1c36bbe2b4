/*
 * Keeps the oil coating on a weapon and turns it into combat effects. The coating is a tag with
 * kind, hits and max_hits held through OilStorage; apply writes it, hit counts it down, and
 * canApply, the tooltip and the washing code read it. Damage runs in two steps: bonus scales the
 * hurt amount, then damage applies the oil's effect and spends one hit, writing the change back
 * into a thrown trident's stored item. use routes a main-hand right-click to the offhand oil's own
 * use method.
 */
package dev.ra.oils.forge;

import dev.ra.oils.core.OilAppearance;
import dev.ra.oils.core.OilRules;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ra_oils")
public final class WeaponOils
{
    public static final String KEY = "ra_oils_oil";

    /**
     * Highest priority lets this take over a main-hand right-click before the weapon's own use
     * runs, handing the work to OilItem.m_7203_ as an offhand use.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void use(PlayerInteractEvent.RightClickItem e)
    {
        Player player = e.getPlayer();
        ItemStack oil = player.m_21206_();

        if (e.getHand() != InteractionHand.MAIN_HAND || !(oil.m_41720_() instanceof OilItem item)
                || !canApply(player.m_21205_(), item))
            return;

        // using the main hand also applies the oil held in the offhand
        item.m_7203_(e.getWorld(), player, InteractionHand.OFF_HAND);
        e.setCanceled(true);
        e.setCancellationResult(InteractionResult.SUCCESS);
    }

    /**
     * Qualifies a single non-empty sword, axe or trident, or any item in the ra_oils:oil_weapons
     * tag when that tag exists; a count of 2 rejects even a sword.
     */
    public static boolean supported(ItemStack stack)
    {
        Item item = stack.m_41720_();

        // only single items (not stacks)
        return !stack.m_41619_() && stack.m_41613_() == 1
                && (item instanceof SwordItem
                || item instanceof AxeItem
                || item instanceof TridentItem
                || ItemTags.m_13193_().m_13404_(new ResourceLocation("ra_oils", "oil_weapons")) != null
                && ItemTags.m_13193_().m_13404_(
                new ResourceLocation("ra_oils", "oil_weapons")).m_8110_(item));
    }

    /**
     * Every coating reader goes through this, so OilRules.clampHits decides the range callers see.
     */
    public static int hits(ItemStack stack)
    {
        return OilRules.clampHits(OilStorage.data(stack).m_128451_("hits"));
    }

    /**
     * A stored value of 0 or below falls back to 20, and anything above 100000 reads as 100000.
     */
    public static int maxHits(ItemStack stack)
    {
        int stored = OilStorage.data(stack).m_128451_("max_hits");
        return stored > 0 ? Math.min(100000, stored) : 20;
    }

    public static String kind(ItemStack stack)
    {
        return OilStorage.data(stack).m_128461_("kind");
    }

    /**
     * Example: with HITS at 10, a weapon holding 10 hits of the same oil is refused, at 9 it can
     * be topped up, and a different oil is accepted at any count.
     */
    public static boolean canApply(ItemStack weapon, OilItem oil)
    {
        // re-oiling is allowed while hits are below the configured amount, or with a different oil
        return supported(weapon)
                && (hits(weapon) < OilConfig.HITS.get()
                || !kind(weapon).equals(Registry.f_122827_.m_7981_(oil).toString()));
    }

    /**
     * Builds a fresh tag, so a new oil resets hits and max_hits to the current HITS value and
     * drops the old kind.
     */
    public static void apply(ItemStack weapon, OilItem oil)
    {
        CompoundTag data = new CompoundTag();
        data.m_128359_("kind", Registry.f_122827_.m_7981_(oil).toString());
        data.m_128405_("hits", OilConfig.HITS.get());
        data.m_128405_("max_hits", OilConfig.HITS.get());
        OilStorage.put(weapon, data);
    }

    /**
     * A stack at 0 or below is left alone; 3 hits becomes 2, while 1 goes to OilStorage.remove
     * instead of storing 0.
     */
    public static void hit(ItemStack stack)
    {
        int remaining = hits(stack);
        if (remaining <= 0)
            return;

        if (remaining == 1)
            // remove the whole tag, not just the "hits" key, so "kind" can't linger behind
            OilStorage.remove(stack);
        else
        {
            CompoundTag data = OilStorage.data(stack);
            data.m_128405_("hits", remaining - 1);
            OilStorage.put(stack, data);
        }
    }

    /**
     * Finds the item behind the damage. A thrown trident's item is rebuilt from the Trident entry
     * of its saved data, so it is a copy whose changes must be written back; otherwise only a
     * direct attack of type player by the same player counts, giving the main-hand stack. Anything
     * else gives ItemStack.f_41583_, which has no coating.
     */
    private static ItemStack weapon(DamageSource source)
    {
        if (source.m_7640_() instanceof ThrownTrident trident)
        {
            CompoundTag data = new CompoundTag();
            trident.m_7380_(data);
            return ItemStack.m_41712_(data.m_128469_("Trident"));
        }

        if (source.m_7640_() instanceof Player player && player == source.m_7639_()
                && "player".equals(source.m_19385_()))
            return player.m_21205_();

        return ItemStack.f_41583_;
    }

    /**
     * Only scales the amount; the effect and the hit cost are handled in damage for the same blow.
     * Example: a multiplier of 1.5 turns 8 damage into 12.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void bonus(LivingHurtEvent e)
    {
        if (e.getEntityLiving().f_19853_.f_46443_ || e.getAmount() <= 0)
            return;

        ItemStack weapon = weapon(e.getSource());

        if (hits(weapon) > 0)
            e.setAmount(e.getAmount() * OilEffects.multiplier(kind(weapon), e.getEntityLiving()));
    }

    /**
     * Lowest priority lets other handlers change the amount first, so the effect and hit cost
     * apply only when damage is still positive.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void damage(LivingDamageEvent e)
    {
        if (e.getEntityLiving().f_19853_.f_46443_ || e.getAmount() <= 0)
            return;

        ItemStack weapon = weapon(e.getSource());

        if (hits(weapon) <= 0)
            return;

        OilEffects.apply(kind(weapon), e.getEntityLiving());
        hit(weapon);

        // thrown trident needs to get updated too or hit is never decremented
        if (e.getSource().m_7640_() instanceof ThrownTrident trident)
        {
            CompoundTag data = new CompoundTag();
            trident.m_7380_(data);
            data.m_128365_("Trident", weapon.m_41739_(new CompoundTag()));
            trident.m_7378_(data);
        }
    }

    /**
     * Any stack with a coating gets these lines; when ResourceLocation.m_135820_ gives null for
     * the stored kind, nothing is added.
     */
    @SubscribeEvent
    public static void tooltip(ItemTooltipEvent e)
    {
        int remaining = hits(e.getItemStack());
        if (remaining == 0)
            return;

        ResourceLocation id = ResourceLocation.m_135820_(kind(e.getItemStack()));
        if (id == null)
            return;

        // show the oil item's name tinted in the oil's color
        Style tint = Style.f_131099_.m_131148_(TextColor.m_131266_(OilAppearance.color(kind(e.getItemStack()))));
        e.getToolTip().add(new TranslatableComponent("item." + id.m_135827_() + "." + id.m_135815_())
                .m_6270_(tint));

        // Keyed by path only, while bonusText gets the full id, matching the oil item's own
        // tooltip.
        e.getToolTip().add(new TranslatableComponent("coating_effect.ra_oils." + id.m_135815_(),
                OilConfig.bonusText(id.toString())).m_130940_(ChatFormatting.GRAY));

        // Shows remaining hits against maxHits, for example 7 of 20.
        e.getToolTip().add(new TranslatableComponent("tooltip.ra_oils.oil_hits",
                remaining, maxHits(e.getItemStack())).m_130940_(ChatFormatting.GRAY));
    }
}
