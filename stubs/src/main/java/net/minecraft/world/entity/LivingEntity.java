// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final MobType mobType;
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    public final List<MobEffectInstance> effects = new ArrayList<>();
    public float f_20883_, health = 20;
    public HumanoidArm mainArm = HumanoidArm.RIGHT;

    public LivingEntity(EntityType<?> type, Level level, MobType mobType) { super(type, level); this.mobType = mobType; }

    public MobType m_6336_() { return mobType; }
    public boolean m_6084_() { return health > 0; }
    /**
     * Appends every effect and keeps duplicates, unlike Minecraft, which merges with an existing
     * effect of the same kind and may refuse it.
     */
    public void m_7292_(MobEffectInstance effect) { effects.add(effect); }
    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.f_41583_); }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public HumanoidArm m_5737_() { return mainArm; }
}
