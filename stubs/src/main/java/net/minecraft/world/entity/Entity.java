// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public final Level f_19853_;
    private final EntityType<?> type;
    public double x, y, z;
    public float yRot;
    public boolean invisible, spectator, crouching;
    public int fireTicks;

    public Entity(EntityType<?> type, Level level) { this.type = type; f_19853_ = level; }

    public EntityType<?> m_6095_() { return type; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    /**
     * Eye height is fixed at 1.62 for every entity, unlike Minecraft, which uses the type's and
     * pose's eye height.
     */
    public Vec3 m_20299_(float partialTick) { return new Vec3(x, y + 1.62, z); }
    /**
     * Pitch is ignored, so y is always 0, unlike Minecraft.
     */
    public Vec3 m_20252_(float partialTick) { return new Vec3(-Math.sin(Math.toRadians(yRot)), 0, Math.cos(Math.toRadians(yRot))); }
    public float m_146908_() { return yRot; }
    public boolean m_20145_() { return invisible; }
    public boolean m_5833_() { return spectator; }
    public boolean m_6047_() { return crouching; }
    public void m_20254_(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }
    public double m_20280_(Entity other) { return Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2); }
}
