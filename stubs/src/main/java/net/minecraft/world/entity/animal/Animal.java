// Minecraft stand-in.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Animal extends LivingEntity {
    public Animal(EntityType<?> type, Level level, MobType mobType) { super(type, level, mobType); }
}
