// Forge stand-in.
package net.minecraftforge.event.entity.player;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemTooltipEvent extends PlayerEvent {
    private final ItemStack stack;
    private final List<Component> lines;

    public ItemTooltipEvent(ItemStack stack, Player player, List<Component> lines) { super(player); this.stack = stack; this.lines = lines; }

    public ItemStack getItemStack() { return stack; }
    public List<Component> getToolTip() { return lines; }
}
