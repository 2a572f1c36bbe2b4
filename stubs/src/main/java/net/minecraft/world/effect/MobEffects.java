// Minecraft stand-in.
package net.minecraft.world.effect;

public enum MobEffects {
    f_19615_("wither"), f_19597_("slowness"), f_19614_("poison"), f_19613_("weakness");

    private final String name;

    MobEffects(String name) { this.name = name; }

    public String toString() { return name; }
}
