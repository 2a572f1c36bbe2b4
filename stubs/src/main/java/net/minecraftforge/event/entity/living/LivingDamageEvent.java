// Forge stand-in: it shares the hurt event's members, and the host's bus posts each event to its own class's handlers only.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class LivingDamageEvent extends LivingHurtEvent {
    public LivingDamageEvent(LivingEntity entity, DamageSource source, float amount) { super(entity, source, amount); }
}
