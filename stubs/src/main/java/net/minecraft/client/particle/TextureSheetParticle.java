// Minecraft stand-in: particle, on flat ground at y = 0.
package net.minecraft.client.particle;

import java.util.Random;
import net.minecraft.client.multiplayer.ClientLevel;

public abstract class TextureSheetParticle {
    public final ClientLevel f_107208_;
    public final Random f_107223_ = new Random();
    public double f_107209_, f_107210_, f_107211_, f_107212_, f_107213_, f_107214_, f_107215_, f_107216_, f_107217_;
    public boolean f_107218_, removed;
    public int f_107224_, f_107225_;
    public float f_107226_, f_107230_ = 1, f_107663_, red, green, blue;
    public String sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
        f_107208_ = level;
        f_107209_ = f_107212_ = x;
        f_107210_ = f_107213_ = y;
        f_107211_ = f_107214_ = z;
    }

    public void m_5989_() {
        f_107209_ = f_107212_;
        f_107210_ = f_107213_;
        f_107211_ = f_107214_;
        if (f_107224_++ >= f_107225_) {
            m_107274_();
            return;
        }
        // Unlike the game's tick, there is no friction scaling and no slowdown on landing.
        f_107216_ -= 0.04 * f_107226_;
        f_107212_ += f_107215_;
        f_107213_ = Math.max(0, f_107213_ + f_107216_);
        f_107214_ += f_107217_;
        f_107218_ = f_107213_ == 0;
        if (f_107218_)
            f_107216_ = 0;
    }

    public void m_107274_() { removed = true; }
    /**
     * Ignored here; the game resizes the particle's box.
     */
    public void m_107250_(float width, float height) {}
    public void m_107253_(float r, float g, float b) { red = r; green = g; blue = b; }
    public void m_108335_(SpriteSet sprites) { sprite = sprites.get(f_107223_); }
    public abstract ParticleRenderType m_7556_();
}
