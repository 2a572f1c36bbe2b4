/*
 * Maps a full oil id to a packed 0xRRGGBB tint, one for each oil id that OilsMod registers; any
 * other string gets the default color, and a null id throws NullPointerException from the string
 * switch.
 */
package dev.ra.oils.core;

public final class OilAppearance
{
    public static int color(String oil)
    {
        return switch (oil)
        {
            case "ra_oils:fire_oil" -> 0xF06A22;
            case "ra_oils:frost_oil" -> 0x8FD8F0;
            case "ra_oils:poison_oil" -> 0x5FA83A;
            case "ra_oils:weakness_oil" -> 0x6F6A8C;
            case "ra_oils:wither_oil" -> 0x3A2C2C;
            case "ra_oils:undead_oil" -> 0xC9C28A;
            case "ra_oils:arthropod_oil" -> 0x8A4E2E;
            case "ra_oils:animal_oil" -> 0xD98C6A;
            case "ra_oils:sea_oil" -> 0x2E7FB8;
            default -> 0xE4BC42;
        };
    }
}
