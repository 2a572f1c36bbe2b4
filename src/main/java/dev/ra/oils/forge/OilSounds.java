/*
 * Plays the oil-apply sound, both when an oil is used by hand and when a weapon comes out of a
 * crafting grid freshly oiled. play runs only on the server side and only while OilConfig.SOUND is
 * on. crafted recognises an oiling recipe by its result, a weapon whose hits equal its maximum,
 * and by a grid holding exactly one matching oil and one supported weapon.
 */
package dev.ra.oils.forge;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ra_oils")
public final class OilSounds
{
    public static final SoundEvent APPLY =
            new SoundEvent(new ResourceLocation("ra_oils", "oil_apply"));

    public static void play(Player player)
    {
        if (!player.f_19853_.f_46443_ && OilConfig.SOUND.get())
            player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), APPLY,
                    SoundSource.PLAYERS, 0.8F, 1.0F);
    }

    @SubscribeEvent
    public static void crafted(PlayerEvent.ItemCraftedEvent event)
    {
        // A full coating on the result marks an oiling recipe; an uncoated result reads 0 hits
        // against a default maximum of 20 and is skipped.
        if (!event.getPlayer().f_19853_.f_46443_
                && WeaponOils.hits(event.getCrafting()) == WeaponOils.maxHits(event.getCrafting()))
        {
            int oils = 0;
            int weapons = 0;

            // Any other non-empty slot ends the handler without sound, and a second oil or weapon
            // fails the count check after the loop.
            for (int i = 0; i < event.getInventory().m_6643_(); i++)
            {
                ItemStack stack = event.getInventory().m_8020_(i);
                if (stack.m_41619_())
                    continue;

                if (stack.m_41720_() instanceof OilItem
                        && Registry.f_122827_.m_7981_(stack.m_41720_()).toString()
                        .equals(WeaponOils.kind(event.getCrafting())))
                    oils++;
                else if (WeaponOils.supported(stack))
                    weapons++;
                else
                    return;
            }

            if (oils == 1 && weapons == 1)
                play(event.getPlayer());
        }
    }
}
