/*
 * Mod entry point: constructing it registers OilConfig.SPEC as the COMMON config, read from
 * ra_oils-common.toml. Its static handlers on the mod bus register the nine oil items, the apply
 * sound and the drop and landing particle types as the matching registry events fire.
 */
package dev.ra.oils.forge;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("ra_oils")
@Mod.EventBusSubscriber(modid = "ra_oils", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class OilsMod
{
    public OilsMod()
    {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, OilConfig.SPEC);
    }

    @SubscribeEvent
    public static void items(RegistryEvent.Register<Item> e)
    {
        // Each name becomes ra_oils:<name>; OilAppearance and OilRules switch on these same ids,
        // so a new oil must be added there too.
        for (String oil : new String[] {"fire_oil", "frost_oil", "poison_oil", "weakness_oil", "wither_oil",
                "undead_oil", "arthropod_oil", "animal_oil", "sea_oil"})
            e.getRegistry().register(new OilItem().setRegistryName("ra_oils", oil));
    }

    @SubscribeEvent
    public static void sounds(RegistryEvent.Register<SoundEvent> e)
    {
        e.getRegistry().register(OilSounds.APPLY.setRegistryName("ra_oils", "oil_apply"));
    }

    @SubscribeEvent
    public static void particles(RegistryEvent.Register<ParticleType<?>> e)
    {
        e.getRegistry().register(OilParticles.DROP.setRegistryName("ra_oils", "drop"));
        e.getRegistry().register(OilParticles.LANDING.setRegistryName("ra_oils", "landing"));
    }
}
