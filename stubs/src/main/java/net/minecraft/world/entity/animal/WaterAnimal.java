// Minecraft stand-in.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class WaterAnimal extends LivingEntity {
    public WaterAnimal(EntityType<?> type, Level level) { super(type, level, MobType.f_21644_); }
}
