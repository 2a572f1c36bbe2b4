// Minecraft stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();
    public final Menu f_36096_ = new Menu();
    public Component message;

    public Player(EntityType<?> type, Level level) { super(type, level, MobType.UNDEFINED); }

    /**
     * Keeps only the latest message and ignores actionBar, unlike Minecraft, which displays it.
     */
    public void m_5661_(Component message, boolean actionBar) { this.message = message; }
    public Abilities m_150110_() { return abilities; }
    public Inventory m_150109_() { return inventory; }

    public static class Abilities { public boolean f_35938_ = true; }

    // the client shares this host's objects: there is nothing to mark changed or to send
    public static class Inventory { public void m_6596_() {} }
    public static class Menu { public void m_38946_() {} }
}
