/*
 * Decides how an oil treats a struck living entity. It sorts the target into the categories
 * undead, arthropods, animals and sea, turns those flags and the oil's configured bonus into a
 * damage multiplier through OilRules, and maps an oil id to the extra effect applied on a hit.
 * category checks a per-category exclusion tag first, then hands the built-in match from
 * nativeCategory to OilConfig.target, whose answer it returns. All members are static and keep no
 * state.
 */
package dev.ra.oils.forge;

import dev.ra.oils.core.OilRules;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.tags.Tag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ambient.AmbientCreature;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.WaterAnimal;

public final class OilEffects
{
    /**
     * Looks up the entity type tag ra_oils:<name> and tests the target's type against it; a null
     * lookup counts as no match instead of failing.
     */
    private static boolean tagged(LivingEntity target, String name)
    {
        Tag<EntityType<?>> tag = EntityTypeTags.m_13126_()
                .m_13404_(new ResourceLocation("ra_oils", name));
        return tag != null && tag.m_8110_(target.m_6095_());
    }

    public static boolean category(LivingEntity target, String name)
    {
        // exclude overrides the default match
        if (tagged(target, "oil_exclude_" + name))
            return false;

        // OilConfig.target gets the category name and the entity's registry id along with the
        // built-in result, and its return value is final.
        return OilConfig.target(name,
                Registry.f_122826_.m_7981_(target.m_6095_()),
                nativeCategory(target, name));
    }

    /**
     * Built-in sorting from the entity's MobType and class; unknown names give false. animals
     * excludes the two types matched by undead and arthropods but not the sea type, so one entity
     * can count as both animals and sea.
     */
    private static boolean nativeCategory(LivingEntity target, String name)
    {
        MobType type = target.m_6336_();

        return switch (name)
        {
            case "undead" -> type == MobType.f_21641_;
            case "arthropods" -> type == MobType.f_21642_;
            case "animals" -> type != MobType.f_21641_ && type != MobType.f_21642_
                    && (target instanceof Animal || target instanceof AmbientCreature);
            case "sea" -> type == MobType.f_21644_ || target instanceof WaterAnimal;
            default -> false;
        };
    }

    /**
     * The arithmetic lives in OilRules.multiplier; this overload only adds the configured bonus
     * for the oil.
     */
    public static float multiplier(String oil, boolean undead, boolean arthropods,
                                   boolean animals, boolean sea)
    {
        return OilRules.multiplier(oil, OilConfig.bonus(oil), undead, arthropods, animals, sea);
    }

    /**
     * Evaluates all four categories, each with its own exclusion-tag check and config lookup, so
     * one call costs four of each.
     */
    public static float multiplier(String oil, LivingEntity target)
    {
        return multiplier(oil,
                category(target, "undead"),
                category(target, "arthropods"),
                category(target, "animals"),
                category(target, "sea"));
    }

    /**
     * Each call builds a new effect lasting 100 ticks; wither and frost oil use amplifier 1,
     * poison and weakness use 0, and any other id, fire oil included, gives null.
     */
    public static MobEffectInstance potion(String oil)
    {
        return switch (oil)
        {
            case "ra_oils:wither_oil" -> new MobEffectInstance(MobEffects.f_19615_, 100, 1);
            case "ra_oils:frost_oil" -> new MobEffectInstance(MobEffects.f_19597_, 100, 1);
            case "ra_oils:poison_oil" -> new MobEffectInstance(MobEffects.f_19614_, 100, 0);
            case "ra_oils:weakness_oil" -> new MobEffectInstance(MobEffects.f_19613_, 100, 0);
            default -> null;
        };
    }

    /**
     * Fire oil gets only its m_20254_(2) call because potion has no entry for it; the other four
     * oils get only their effect, and unknown ids do nothing.
     */
    public static void apply(String oil, LivingEntity target)
    {
        if ("ra_oils:fire_oil".equals(oil))
            target.m_20254_(2);

        MobEffectInstance effect = potion(oil);
        if (effect != null)
            target.m_7292_(effect);
    }
}
