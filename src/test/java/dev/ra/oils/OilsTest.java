/*
 * Drives the mod through the stub host. A single boot before all tests shares its registries and
 * config, and coated gives a fresh player its weapon and oil and right-clicks to coat. Tests cover
 * the pure rules, coating and recoating, cauldron washing, combat damage and effects, tooltip
 * lines and client drip particles.
 */
package dev.ra.oils;

import static host.Host.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.ra.oils.core.OilRules;
import dev.ra.oils.forge.*;
import java.nio.file.*;
import java.util.List;
import net.minecraft.client.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class OilsTest
{
    // the config file sets 7 hits and counts creepers as undead before the mod boots
    @BeforeAll
    static void start(@TempDir Path dir) throws Exception
    {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/ra_oils-common.toml"), "hits = 7\nundead_ids = [\"minecraft:creeper\"]");
        boot(dir);
    }

    static Player coated(String weapon, String oil)
    {
        Player player = spawn("minecraft:player", new Level(false));
        player.m_21008_(MAIN_HAND, stack(weapon));
        player.m_21008_(OFF_HAND, stack(oil));
        // A PASS here means the oil did not apply, so the test stops before its own checks.
        assertEquals(SUCCESS, use(player));
        return player;
    }

    static float hit(Player player, LivingEntity target)
    {
        return attack(target, new DamageSource("player", player, player), 4);
    }

    @Test
    void rules()
    {
        // Bounds: -5 rises to 0 and 250000 falls to 100000; remainingUses(2) is 3 - 2 = 1.
        assertEquals(0, OilRules.clampHits(-5));
        assertEquals(100000, OilRules.clampHits(250000));
        assertEquals(1, OilRules.remainingUses(2));
        assertEquals(1f, OilRules.multiplier("ra_oils:frost_oil", 0.5, true, true, true, true));
        String[] oils = {"undead", "arthropod", "animal", "sea"};
        // Each slaying oil gets 1.5 only when its own flag is the true one, and 1 when every other
        // flag is true.
        for (int i = 0; i < 4; i++)
        {
            assertEquals(1.5f, OilRules.multiplier("ra_oils:" + oils[i] + "_oil", 0.5, i == 0, i == 1, i == 2, i == 3));
            assertEquals(1f, OilRules.multiplier("ra_oils:" + oils[i] + "_oil", 0.5, i != 0, i != 1, i != 2, i != 3));
        }
    }

    @Test
    void coatByUse()
    {
        Player player = coated("minecraft:iron_sword", "ra_oils:undead_oil");
        ItemStack sword = player.m_21205_();
        // 7/7 comes from the config file rather than the default 20, and the offhand oil has taken
        // damage 1.
        assertEquals("ra_oils:undead_oil 7/7 1", WeaponOils.kind(sword) + " " + WeaponOils.hits(sword) + "/" + WeaponOils.maxHits(sword) + " " + player.m_21206_().m_41773_());
        assertEquals(List.of(OilSounds.APPLY), player.f_19853_.sounds);
        assertEquals("Weapon oiled for 7 hits", player.message.getString());
        // Using the same oil again passes, while a different oil replaces the coating.
        assertEquals(PASS, use(player));
        player.m_21008_(OFF_HAND, stack("ra_oils:frost_oil"));
        assertEquals(SUCCESS, use(player));
        assertEquals("ra_oils:frost_oil", WeaponOils.kind(sword));
    }

    @Test
    void wash()
    {
        Player player = coated("minecraft:iron_axe", "ra_oils:fire_oil");
        BlockPos pos = new BlockPos(0, 0, 0);
        player.f_19853_.blocks.put(pos, Blocks.f_152476_.defaultBlockState().setValue(LayeredCauldronBlock.f_153514_, 1));
        // Washing passes while this flag is false; once it is true it succeeds, dropping hits to 0
        // and leaving a plain Blocks.CAULDRON.
        player.m_150110_().f_35938_ = false;
        assertEquals(PASS, useOn(player, pos));
        player.m_150110_().f_35938_ = true;
        assertEquals(SUCCESS, useOn(player, pos));
        assertEquals(0, WeaponOils.hits(player.m_21205_()));
        assertEquals(Blocks.CAULDRON, player.f_19853_.m_8055_(pos).block());
    }

    @Test
    void combat()
    {
        Player undead = coated("minecraft:iron_sword", "ra_oils:undead_oil"), animal = coated("minecraft:iron_sword", "ra_oils:animal_oil");
        // 4 × 1.5 = 6 on a zombie, and on a creeper only through the config's undead_ids; animal
        // oil leaves the cow at 4.
        assertEquals(6, hit(undead, spawn("minecraft:zombie", undead.f_19853_)));
        assertEquals(6, hit(undead, spawn("minecraft:creeper", undead.f_19853_)));
        assertEquals(4, hit(animal, spawn("minecraft:cow", animal.f_19853_)));

        Player frost = coated("minecraft:iron_sword", "ra_oils:frost_oil");
        // data returns the live tag, so one hit is left.
        OilStorage.data(frost.m_21205_()).m_128405_("hits", 1);
        LivingEntity zombie = spawn("minecraft:zombie", frost.f_19853_);
        hit(frost, zombie);
        // The last hit still applies frost with amplifier 1, then ends the coating, so kind is
        // empty.
        assertEquals(1, zombie.effects.get(0).amplifier());
        assertEquals("", WeaponOils.kind(frost.m_21205_()));

        // The trident's own stack pays for the hit, going from 7 to 6, even though the thrower is
        // the frost player.
        ThrownTrident trident = new ThrownTrident(frost.f_19853_, coated("minecraft:trident", "ra_oils:wither_oil").m_21205_());
        attack(zombie, new DamageSource("trident", trident, frost), 4);
        assertEquals(6, WeaponOils.hits(trident.item()));
    }

    @Test
    void tooltips()
    {
        Player player = coated("minecraft:iron_sword", "ra_oils:undead_oil");
        // Uses: 2 after one of three uses; the bonus line carries OilConfig.bonusText's +50%.
        assertEquals(List.of("Undead Oil", "Uses: 2", "Coating: +50% damage to undead", "Hold in the offhand and use to coat your weapon"),
                tooltip(player.m_21206_()));
        // A coated weapon's tooltip adds the oil name, the bonus line and remaining / max hits
        // after the item name.
        assertEquals(List.of("Iron sword", "Undead Oil", "+50% damage to undead", "Hits: 7 / 7"), tooltip(player.m_21205_()));
    }

    @Test
    void drips()
    {
        Minecraft mc = Minecraft.m_91087_();
        // join makes this player the client's, so client ticks can drip from its coated sword.
        join(coated("minecraft:iron_sword", "ra_oils:sea_oil"));
        mc.f_91066_.f_92073_ = ParticleStatus.MINIMAL;
        for (int i = 0; i < 40; i++)
            clientTick();
        assertTrue(mc.f_91061_.made.isEmpty());
        mc.f_91066_.f_92073_ = ParticleStatus.ALL;
        for (int i = 0; i < 40; i++)
            clientTick();
        // The first particle's red is the sea oil color's top byte, 0x2E, over 255.
        assertEquals(0x2E / 255f, mc.f_91061_.made.get(0).red);
        assertTrue(mc.f_91061_.made.stream().anyMatch(p -> p.f_107230_ < 1));
    }
}
