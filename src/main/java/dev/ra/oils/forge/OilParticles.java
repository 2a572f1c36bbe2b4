/*
 * Two particle types, registered by OilsMod as ra_oils:drop and ra_oils:landing.
 */
package dev.ra.oils.forge;

import net.minecraft.core.particles.SimpleParticleType;

public final class OilParticles
{
    public static final SimpleParticleType DROP = new SimpleParticleType(false);
    public static final SimpleParticleType LANDING = new SimpleParticleType(false);
}
