// Forge stand-in.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends PlayerEvent {
    private final InteractionHand hand;
    private final BlockPos pos;
    private InteractionResult result = InteractionResult.PASS;

    public PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos) { super(player); this.hand = hand; this.pos = pos; }

    public InteractionHand getHand() { return hand; }
    public BlockPos getPos() { return pos; }
    public Level getWorld() { return getPlayer().f_19853_; }
    public ItemStack getItemStack() { return getPlayer().m_21120_(hand); }
    public InteractionResult getCancellationResult() { return result; }
    public void setCancellationResult(InteractionResult result) { this.result = result; }

    public static class RightClickItem extends PlayerInteractEvent {
        /**
         * Passes a null position, whereas Forge gives this event the player's block position.
         */
        public RightClickItem(Player player, InteractionHand hand) { super(player, hand, null); }
    }

    // no other mod here denies the block's or the item's use
    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos) { super(player, hand, pos); }

        public Event.Result getUseBlock() { return Event.Result.DEFAULT; }
        public Event.Result getUseItem() { return Event.Result.DEFAULT; }
    }
}
