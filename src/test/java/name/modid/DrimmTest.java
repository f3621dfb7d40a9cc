/*
 * Drives Drimm on a live server tick by tick: drimm() spawns it at night, then each test moves
 * players, blocks and Drimms and checks its target, its chosen move, its hits and the flashlight
 * stun. The asserts count exact ticks, so adding or dropping a tick call shifts every later
 * expectation.
 */
package name.modid;

import static name.modid.entity.DrimmEntity.AttackType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import name.modid.entity.DrimmEntity;
import name.modid.entity.ModEntities;
import name.modid.item.ModItems;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** Drimm's hunt and attacks (job 15) and the flashlight stun (job 16), at night on the server. */
class DrimmTest extends ServerTest {
    /**
     * Sets the time to 14000 without ticking, so every Drimm spawns into the night.
     */
    private DrimmEntity drimm(int x, int z) {
        at(14000, 0);
        return ModEntities.DRIMM.method_47821(world, new class_2338(x, 64, z), class_3730.field_16467);
    }

    @Test
    void huntsTheNearestHuntablePlayerAndRendsItsSoul() {
        List<String> deaths = new ArrayList<>();
        ServerLivingEntityEvents.AFTER_DEATH.register((e, s) -> deaths.add(s.method_48792() + " by " + s.method_5529()));
        // c and s stand 2.5 and 1.5 blocks from the Drimm at x 9, yet it picks the farther p,
        // which shows their modes make them unhuntable.
        class_3222 p = join("p"), c = join("c"), s = join("s");
        c.method_7336(class_1934.field_9220);
        s.method_7336(class_1934.field_9219);
        c.method_5814(6.5, 64, 0.5);
        s.method_5814(7.5, 64, 0.5);
        DrimmEntity d = drimm(9, 0);
        tick(21);
        assertSame(p, d.method_5968());
        p.method_7336(class_1934.field_9220);
        tick(20);
        assertNull(d.method_5968(), "nobody huntable is left");
        p.method_7336(class_1934.field_9215);
        tick(20);
        assertSame(p, d.method_5968());
        // Waits for the first strike, which takes p from full 20 health to 12.
        for (int i = 0; i < 200 && p.method_6032() == 20; i++) tick(1);
        assertEquals(12, p.method_6032());
        assertTrue(p.method_6059(class_1294.field_5904));
        p.method_6033(1);
        for (int i = 0; i < 200 && deaths.isEmpty(); i++) tick(1);
        assertEquals(List.of("drimm:soul_rend by " + d), deaths);
    }

    @Test
    void picksMovesSnaresCampersSwimsAndShrugsOffHits() {
        class_3222 p = join("p");
        // Distance sets the move: at 2 blocks GRAB, at 3.5 an arm attack, at 20.5 none, which
        // leaves the goal to teleport or walk.
        DrimmEntity d = drimm(2, 0), w = drimm(10, 0);
        assertEquals(GRAB, d.chooseAttack(p));
        d.method_5814(3.5, 64, 0.5);
        assertTrue(d.chooseAttack(p).isArmAttack());
        d.method_5814(20.5, 64, 0.5);
        assertNull(d.chooseAttack(p));
        d.method_5814(2.5, 64, 0.5);
        // With p perched on a field_10340 block at y 67, the close Drimm answers with SNARE.
        world.method_8652(new class_2338(0, 67, 0), class_2246.field_10340.method_9564(), 3);
        p.method_5814(0.5, 68, 0.5);
        assertEquals(SNARE, d.chooseAttack(p));
        world.method_8652(new class_2338(10, 64, 0), class_2246.field_10382.method_9564(), 3);
        d.method_5980(p);
        w.method_5980(p);
        tick(1);
        assertTrue(w.method_18798().field_1351 > 0);
        // With w gone, the perched p gains field_5920 within 20 ticks, but the "Keep moving" line
        // arrives only within the next 100.
        w.method_31472();
        tick(20);
        assertTrue(p.method_6059(class_1294.field_5920));
        assertFalse(got(p, "Keep moving"));
        tick(100);
        assertTrue(got(p, "You can't hide from it. Keep moving..."));
        // A player_attack source is refused, while generic_kill goes through and takes 5 from the
        // 100 maximum.
        assertFalse(d.method_5643(world.method_30349().source("player_attack", p), 5));
        assertTrue(d.method_5643(world.method_30349().source("generic_kill", p), 5));
        assertEquals(95, d.method_6032());
        assertFalse(d.method_5974(1e6));
    }

    @Test
    void stuckBehindAWallItTeleportsBehindTheTargetAndStrikes() {
        class_3222 p = join("p");
        // The wall at x 18 keeps the Drimm at x 20 stuck. It has vanished by tick 131, is back
        // within 2.5 blocks of p at negative z by tick 181, and its strike leaves p at 12 within
        // 30 more ticks.
        world.method_8652(new class_2338(18, 64, 0), class_2246.field_10340.method_9564(), 3);
        DrimmEntity d = drimm(20, 0);
        d.method_5980(p);
        tick(100);
        assertFalse(d.isAttacking());
        assertTrue(d.method_23317() > 19);
        tick(31);
        assertTrue(d.isVanished());
        tick(50);
        assertFalse(d.isVanished());
        assertTrue(d.method_5739(p) < 2.5 && d.method_23321() < 0);
        tick(30);
        assertEquals(12, p.method_6032());
    }

    @Test
    void aLitFlashlightInItsFaceStunsItShorterWhenEnraged() {
        class_3222 c = join("c");
        for (boolean rage : new boolean[] {false, true}) {
            c.method_7336(class_1934.field_9220);
            c.method_5814(0.5, 64, 0.5);
            c.method_36456(180);
            c.method_36457(-10);
            c.method_6122(class_1268.field_5808, new class_1799(ModItems.FLASHLIGHT));
            DrimmEntity d = drimm(0, -6);
            d.setEnraged(rage);
            at(rage ? 20000 : 14000, 0);
            // Each use toggles the flashlight: on, off, then on again. blind reads 30 after 30 lit
            // ticks and 20 five ticks after switching off.
            ModItems.FLASHLIGHT.method_7836(world, c, class_1268.field_5808);
            tick(30);
            assertEquals(30, d.getBlind());
            ModItems.FLASHLIGHT.method_7836(world, c, class_1268.field_5808);
            tick(5);
            assertEquals(20, d.getBlind());
            ModItems.FLASHLIGHT.method_7836(world, c, class_1268.field_5808);
            // After relighting, isAttacking turns true on the 40th tick and stays true for 76
            // ticks when enraged and 99 when calm, while the Drimm stays at z -5.5.
            tick(39);
            assertFalse(d.isAttacking());
            tick(1);
            assertTrue(d.isAttacking());
            c.method_7336(class_1934.field_9215);
            d.method_5980(c);
            tick(rage ? 75 : 98);
            assertTrue(d.isAttacking());
            tick(1);
            assertFalse(d.isAttacking());
            assertEquals(-5.5, d.method_23321());
            // The enraged speed base of 0.39 is 1.5 times the calm 0.26.
            assertEquals(rage ? 0.39 : 0.26, d.method_5996(class_5134.field_23719).method_6194(), 1e-9);
            d.method_31472();
        }
    }
}
