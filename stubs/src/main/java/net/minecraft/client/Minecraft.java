// Minecraft stand-in.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientLevel f_91073_;
    public Player f_91074_;
    public final Options f_91066_ = new Options();
    public final ParticleEngine f_91061_ = new ParticleEngine();
    public boolean paused;

    public static Minecraft m_91087_() { return INSTANCE; }
    public boolean m_91104_() { return paused; }

    public static class Options {
        public ParticleStatus f_92073_ = ParticleStatus.ALL;
        public CameraType cameraType = CameraType.FIRST_PERSON;

        public CameraType m_92176_() { return cameraType; }
    }

    /**
     * Lacks the game's front-facing third-person mode.
     */
    public enum CameraType {
        FIRST_PERSON, THIRD_PERSON_BACK;

        public boolean m_90612_() { return this == FIRST_PERSON; }
    }
}
