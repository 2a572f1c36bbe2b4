// Minecraft stand-in.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public final List<Player> players = new ArrayList<>();

    public ClientLevel() { super(true); }

    public List<Player> m_6907_() { return players; }
}
