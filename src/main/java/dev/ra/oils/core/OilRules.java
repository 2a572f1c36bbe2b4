/*
 * Stateless oil rules: the uses left on an oil item, a bound on hit counts and the damage
 * multiplier of the four slaying oils.
 */
package dev.ra.oils.core;

public final class OilRules
{
    public static int remainingUses(int damage)
    {
        // Damage 1 leaves 2 uses, and damage above 3 gives 0 rather than a negative count.
        return Math.max(0, 3 - damage);
    }

    public static int clampHits(int hits)
    {
        return Math.max(0, Math.min(100000, hits));
    }

    public static float multiplier(String oil, double bonus, boolean undead, boolean arthropods,
                                   boolean animals, boolean sea)
    {
        boolean target = switch (oil)
        {
            case "ra_oils:undead_oil" -> undead;
            case "ra_oils:arthropod_oil" -> arthropods;
            case "ra_oils:animal_oil" -> animals;
            case "ra_oils:sea_oil" -> sea;
            default -> false;
        };
        // With bonus 0.5, a matching target gives 1.5f; any other oil, or a target that does not
        // match, gives 1.
        return target ? (float) (1 + bonus) : 1;
    }
}
