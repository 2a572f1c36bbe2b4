/*
 * Lets a player wash the coating off a weapon by right-clicking a water cauldron with it. The
 * handler runs at lowest priority, claims the click on both sides once the permission checks and
 * canWash pass, and on the server removes the stored coating, calls LayeredCauldronBlock.m_153559_
 * on the cauldron, resyncs the inventory and plays a sound.
 */
package dev.ra.oils.forge;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ra_oils")
public final class OilWashing
{
    /**
     * A weapon whose coating is gone reads 0 hits and fails here, so clicking with it leaves the
     * cauldron untouched.
     */
    public static boolean canWash(ItemStack weapon, BlockState state)
    {
        // only a water cauldron that still holds water, and only an oiled weapon
        return state.m_60713_(Blocks.f_152476_)
                && state.m_61143_(LayeredCauldronBlock.f_153514_) > 0
                && WeaponOils.supported(weapon)
                && WeaponOils.hits(weapon) > 0;
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void useCauldron(PlayerInteractEvent.RightClickBlock e)
    {
        // respect protection, don't preempt a use handler that already decided
        if (e.getUseBlock() == Event.Result.DENY || e.getUseItem() == Event.Result.DENY)
            return;

        if (!e.getPlayer().m_150110_().f_35938_
                || !e.getWorld().m_7966_(e.getPlayer(), e.getPos()))
            return;

        BlockState state = e.getWorld().m_8055_(e.getPos());

        if (!canWash(e.getItemStack(), state))
            return;

        // Cancelled on both sides so the client and server agree the click was used and no other
        // use runs; the client stops right after.
        e.setCanceled(true);
        e.setCancellationResult(InteractionResult.SUCCESS);

        if (e.getWorld().f_46443_)
            return;

        OilStorage.remove(e.getItemStack()); // wipe the oil coating (server side only)
        LayeredCauldronBlock.m_153559_(state, e.getWorld(), e.getPos());

        // Marks the inventory changed before broadcasting so the emptied coating reaches the
        // client along with the container sync.
        e.getPlayer().m_150109_().m_6596_();
        e.getPlayer().f_36096_.m_38946_(); // immediately sync inventory

        e.getWorld().m_5594_(null, e.getPos(), SoundEvents.f_11770_, SoundSource.BLOCKS,
                0.8F, 1.0F);
    }
}
