// Minecraft stand-in: PARTICLE_SHEET_OPAQUE, PARTICLE_SHEET_TRANSLUCENT.
package net.minecraft.client.particle;

public enum ParticleRenderType { f_107430_, f_107431_ }
