/*
 * Runs once at the end of each client tick and walks the level's players. For each hand holding a
 * weapon with oil hits left, it counts down a per-player timer, and when the timer runs out emit
 * places a Drop near that hand. A Drop that reaches the ground spawns a Landing splash and removes
 * itself. Setup registers both particle factories and keeps their sprite sets in static fields,
 * which tick and Drop read later, so drips start only after registration has run.
 */
package dev.ra.oils.forge.client;

import dev.ra.oils.core.OilAppearance;
import dev.ra.oils.forge.OilConfig;
import dev.ra.oils.forge.OilParticles;
import dev.ra.oils.forge.WeaponOils;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.ParticleStatus;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side oil drips: every held oiled weapon of nearby players periodically drips one droplet
 * that falls with gravity and leaves a small landing splash where it stops. The interval doubles
 * under the "Decreased" particle setting and no drips spawn under "Minimal".
 */
@Mod.EventBusSubscriber(modid = "ra_oils", value = Dist.CLIENT)
public final class OilDropClient {

    private static SpriteSet sprites;
    private static SpriteSet landingSprites;

    /**
     * Two countdowns per player, in ticks until the next drip: index 0 for the main hand and 1 for
     * the off hand. Weak keys let entries for Player objects that are no longer referenced
     * anywhere else be collected without explicit removal.
     */
    private static final Map<Player, int[]> waits = new WeakHashMap<>();

    @Mod.EventBusSubscriber(modid = "ra_oils", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class Setup {
        @SubscribeEvent
        public static void factories(ParticleFactoryRegisterEvent e) {
            // The registered providers ignore the velocity arguments and always use one fixed
            // colour. The sprite set is also stored statically so that drops created in tick,
            // outside any provider, can use it.
            Minecraft.m_91087_().f_91061_.m_107378_(OilParticles.DROP, atlas -> {
                sprites = atlas;
                return (type, level, x, y, z, vx, vy, vz) -> new Drop(level, x, y, z, 0xE4BC42, atlas);
            });
            Minecraft.m_91087_().f_91061_.m_107378_(OilParticles.LANDING, atlas -> {
                landingSprites = atlas;
                return (type, level, x, y, z, vx, vy, vz) -> new Landing(level, x, y, z, 0xE4BC42, atlas);
            });
        }
    }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent e) {
        // Only the END phase is handled, so each client tick gives exactly one pass.
        if (e.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null) {
            // Clearing here drops the countdowns when there is no level or local player, so the
            // next session starts with fresh random waits.
            waits.clear();
            return;
        }
        // sprites stays null until the factory above has run, and Drop needs it.
        if (mc.m_91104_() || sprites == null || !OilConfig.PARTICLES.get()) {
            return;
        }
        if (mc.f_91066_.f_92073_ == ParticleStatus.MINIMAL) {
            return; // no drips on minimal
        }
        int intervalScale = mc.f_91066_.f_92073_ == ParticleStatus.DECREASED ? 2 : 1;
        for (Player player : mc.f_91073_.m_6907_()) {
            if (!player.m_6084_() || player.m_5833_() || player.m_20145_()) {
                continue;
            }
            // 576 is 24 squared, so this compares against a squared distance of 24 blocks.
            if (player.m_20280_(mc.f_91074_) > 576.0) {
                continue;
            }
            // A new player gets a random starting wait of 0 to 3 for each hand, so hands and
            // players do not drip in lockstep. A 0 becomes -1 on the first decrement and drips at
            // once, while a 3 drips on the third tick.
            int[] remaining = waits.computeIfAbsent(player, p -> new int[]{
                    mc.f_91073_.f_46441_.nextInt(4), mc.f_91073_.f_46441_.nextInt(4)});
            for (int hand = 0; hand < 2; hand++) {
                ItemStack weapon = hand == 0 ? player.m_21205_() : player.m_21206_();
                if (WeaponOils.hits(weapon) <= 0) {
                    // Resetting to 0 makes a hand that becomes oiled drip on the next tick instead
                    // of finishing an old countdown.
                    remaining[hand] = 0;
                    continue;
                }
                if (--remaining[hand] <= 0) {
                    // nextInt(9) yields 0 to 8, so under the Decreased setting the wait becomes 28
                    // to 44 ticks.
                    remaining[hand] = (14 + mc.f_91073_.f_46441_.nextInt(9)) * intervalScale; // 14–22 ticks, scaled
                    // along lies in [0.10, 0.90) and picks the point on the weapon that the drip
                    // falls from; emit scales both its forward and vertical offsets by it.
                    double along = 0.10 + 0.80 * mc.f_91073_.f_46441_.nextDouble();
                    emit(mc, player, weapon, hand == 0, along);
                }
            }
        }
    }

    private static void emit(Minecraft mc, Player player, ItemStack weapon, boolean main, double along) {
        if (WeaponOils.hits(weapon) <= 0) {
            return;
        }
        // True when the hand is on the player's right, meaning a main hand with a right main arm
        // or an off hand with a left one. side then sets the sign of the sideways offset.
        boolean right = (player.m_5737_() == HumanoidArm.RIGHT) == main;
        double side = right ? 1.0 : -1.0;
        // Adds up to ±0.0175 sideways so repeated drips do not stack on one line.
        double jitter = (mc.f_91073_.f_46441_.nextDouble() - 0.5) * 0.035;

        Vec3 pos;
        if (player == mc.f_91074_ && mc.f_91066_.m_92176_().m_90612_()) {
            // Own player in first person: place the drip in front of the eyes along the look
            // direction, off to the weapon's side and below eye level.
            Vec3 look = player.m_20252_(1f);
            double lyaw = Math.toRadians(player.m_146908_());
            Vec3 lperp = new Vec3(-Math.cos(lyaw), 0, -Math.sin(lyaw));
            // For example, with along 0.5 the drip sits 0.65 ahead along the look vector, 0.34 to
            // the side and 0.18 below the eye position.
            pos = player.m_20299_(1f).m_82549_(look.m_82490_(0.45 + along * 0.40))
                    .m_82549_(lperp.m_82490_(side * (0.30 + along * 0.08) + jitter))
                    .m_82520_(0, -0.38 + along * 0.40, 0);
        } else {
            double yaw = Math.toRadians(player.f_20883_);
            // At yaw 0, fwd is (0, 0, 1) and out is (-1, 0, 0). Both stay horizontal, so pitch
            // does not shift these drips.
            Vec3 fwd = new Vec3(-Math.sin(yaw), 0, Math.cos(yaw));
            Vec3 out = new Vec3(-Math.cos(yaw), 0, -Math.sin(yaw));
            // Arm height: lower while crouching.
            double armH = player.m_6047_() ? 0.7 : 0.95;
            // Spread along the weapon: further ahead and slightly higher the larger "along" is.
            pos = player.m_20182_().m_82520_(0, armH, 0).m_82549_(out.m_82490_(side * 0.40 + jitter))
                    .m_82549_(fwd.m_82490_(0.15 + along * 0.55)).m_82520_(0, along * 0.30, 0);
        }
        // The colour is picked per drip and stored in the Drop, which passes it on to its Landing
        // so the splash matches.
        int color = OilAppearance.color(WeaponOils.kind(weapon));
        // Fire oil drips flicker between a bright yellow and an orange-red.
        if ("ra_oils:fire_oil".equals(WeaponOils.kind(weapon))) {
            color = mc.f_91073_.f_46441_.nextBoolean() ? 0xFFD43B : 0xF04D22;
        }
        // Added directly rather than through the registered provider, so the colour computed here
        // is used instead of the provider's fixed one.
        mc.f_91061_.m_107344_(new Drop(mc.f_91073_, pos.f_82479_, pos.f_82480_, pos.f_82481_, color, sprites));
    }

    private static final class Drop extends TextureSheetParticle {
        private final int oilColor;

        /**
         * Set on the first ground contact so that only one splash is spawned.
         */
        private boolean landed;

        Drop(ClientLevel level, double x, double y, double z, int color, SpriteSet atlas) {
            super(level, x, y, z);
            this.oilColor = color;
            this.f_107215_ = 0.0;
            // Starts falling at 0.04 per tick, with gravity at half strength, and lives at most 24
            // ticks.
            this.f_107216_ = -0.04;
            this.f_107217_ = 0.0;
            this.f_107663_ = 0.09f + this.f_107223_.nextFloat() * 0.04f;
            this.f_107226_ = 0.5f;
            this.f_107225_ = 24;
            this.m_107250_(0.08f, 0.08f);
            // Splits 0xRRGGBB into channels from 0 to 1; for example, 0xF04D22 gives about 0.94,
            // 0.30 and 0.13.
            this.m_107253_(((color >> 16) & 0xFF) / 255f, ((color >> 8) & 0xFF) / 255f, (color & 0xFF) / 255f);
            this.m_108335_(atlas);
        }

        @Override
        public void m_5989_() {
            super.m_5989_();
            // Checked after super so the ground flag reflects this tick's movement.
            if (this.f_107218_ && !this.landed) {
                this.landed = true;
                // landingSprites stays null until the landing factory has run; until then the drop
                // just ends without a splash.
                if (landingSprites != null) {
                    // Leave a landing splash just above where the drop stopped.
                    Minecraft.m_91087_().f_91061_.m_107344_(new Landing(
                            this.f_107208_, this.f_107212_, this.f_107213_ + 0.025, this.f_107214_,
                            this.oilColor, landingSprites));
                }
                this.m_107274_();
            }
        }

        @Override
        public ParticleRenderType m_7556_() {
            return ParticleRenderType.f_107430_;
        }
    }

    /**
     * The landing splash: stays in place, grows by up to 45% and fades out over 12–18 ticks in the
     * oil colour.
     */
    private static final class Landing extends TextureSheetParticle {
        /**
         * Growth is computed from this base size each tick rather than compounded.
         */
        private final float initialScale;

        Landing(ClientLevel level, double x, double y, double z, int color, SpriteSet atlas) {
            super(level, x, y, z);
            this.f_107215_ = 0.0;
            this.f_107216_ = 0.0;
            this.f_107217_ = 0.0;
            this.f_107226_ = 0.0f;
            this.initialScale = 0.11f + this.f_107223_.nextFloat() * 0.04f;
            this.f_107663_ = this.initialScale;
            this.f_107225_ = 12 + this.f_107223_.nextInt(7);
            this.m_107253_(((color >> 16) & 0xFF) / 255f, ((color >> 8) & 0xFF) / 255f, (color & 0xFF) / 255f);
            this.m_108335_(atlas);
        }

        @Override
        public void m_5989_() {
            // Previous position is set to the current one each tick, so interpolation between
            // frames shows no movement.
            this.f_107209_ = this.f_107212_;
            this.f_107210_ = this.f_107213_;
            this.f_107211_ = this.f_107214_;
            if (++this.f_107224_ >= this.f_107225_) {
                this.m_107274_();
                return;
            }
            // For example, lifetime 12 at age 6 gives progress 0.5, a size of 1.225 times
            // initialScale and alpha 0.5. Removal happens when age reaches lifetime, so alpha
            // never reaches 0.
            float progress = (float) this.f_107224_ / this.f_107225_;
            this.f_107663_ = this.initialScale * (1.0f + 0.45f * progress);
            this.f_107230_ = 1.0f - progress;
        }

        @Override
        public ParticleRenderType m_7556_() {
            return ParticleRenderType.f_107431_;
        }
    }
}
