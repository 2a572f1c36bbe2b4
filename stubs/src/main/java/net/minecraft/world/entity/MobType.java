// Minecraft stand-in: UNDEFINED, UNDEAD, ARTHROPOD, WATER.
package net.minecraft.world.entity;

public enum MobType { UNDEFINED, f_21641_, f_21642_, f_21644_ }
