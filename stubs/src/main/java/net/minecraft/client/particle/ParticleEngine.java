// Minecraft stand-in: sprites from assets/<ns>/particles/, and the live particles.
package net.minecraft.client.particle;

import host.Host;
import java.util.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;

public class ParticleEngine {
    private final List<TextureSheetParticle> live = new ArrayList<>();
    public final List<TextureSheetParticle> made = new ArrayList<>();

    public <T> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = type.getRegistryName();
        List<String> textures = new ArrayList<>();
        Objects.requireNonNull(Host.read("assets/" + id.namespace() + "/particles/" + id.path() + ".json"), "no particle definition for " + id)
                .getAsJsonArray("textures").forEach(t -> textures.add(t.getAsString()));
        // The provider is discarded and sprites load at once, whereas the game keeps the provider
        // to make particles later.
        registration.create(new SpriteSet(textures));
    }

    public void m_107344_(TextureSheetParticle particle) { live.add(particle); made.add(particle); }

    public void tick() { List.copyOf(live).forEach(TextureSheetParticle::m_5989_); live.removeIf(p -> p.removed); }

    public interface SpriteParticleRegistration<T> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    public interface ParticleProvider<T> {
        TextureSheetParticle create(T type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd);
    }
}
