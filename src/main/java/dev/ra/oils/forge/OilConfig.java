/*
 * Builds the common config spec once, in the static initializer, which also fills two lookup maps:
 * damage bonus keyed by full oil id, and extra entity ids keyed by category name. The accessors
 * read those maps, so callers must pass exactly these keys; OilsMod registers SPEC.
 */
package dev.ra.oils.forge;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;

public final class OilConfig
{
    public static final ForgeConfigSpec SPEC;
    public static final ConfigValue<Integer> HITS;
    public static final ConfigValue<Boolean> SOUND;
    public static final ConfigValue<Boolean> PARTICLES;

    private static final Map<String, ConfigValue<Double>> BONUS = new HashMap<>();
    private static final Map<String, ConfigValue<List<? extends String>>> TARGETS = new HashMap<>();

    static
    {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // The test's file sets 7, which is in range and is kept; a value outside 1 to 100000 falls
        // back to 20.
        HITS = builder.defineInRange("hits", 20, 1, 100000);
        SOUND = builder.define("sound", true);
        PARTICLES = builder.define("particles", true);

        for (String oil : new String[] {"undead_oil", "arthropod_oil", "animal_oil", "sea_oil"})
            BONUS.put("ra_oils:" + oil, builder.defineInRange(oil + "_bonus", 0.5, 0.0, 10.0));
        for (String category : new String[] {"undead", "arthropods", "animals", "sea"})
            TARGETS.put(category, builder.defineList(category + "_ids", List.of(), id -> id instanceof String));

        SPEC = builder.build();
    }

    public static double bonus(String oil)
    {
        ConfigValue<Double> bonus = BONUS.get(oil);
        return bonus == null ? 0 : bonus.get();
    }

    public static String bonusText(String oil)
    {
        // Math.round gives a whole percent: 0.5 becomes +50% and 0.125 becomes +13%.
        return "+" + Math.round(bonus(oil) * 100) + "%";
    }

    public static boolean target(String category, ResourceLocation entity, boolean fallback)
    {
        // A true fallback wins; otherwise the id's string form, such as minecraft:creeper, must be
        // in the category's list. An unknown category throws NullPointerException.
        return fallback || TARGETS.get(category).get().contains(String.valueOf(entity));
    }
}
