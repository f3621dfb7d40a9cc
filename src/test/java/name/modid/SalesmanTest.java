/*
 * Checks the salesman's daily visit and his shop on the server. Arrival, greetings and leaving are
 * driven by ticks and the clock, while trades and damage are called directly on a spawned
 * SalesmanEntity.
 */
package name.modid;

import static org.junit.jupiter.api.Assertions.*;

import name.modid.entity.ModEntities;
import name.modid.entity.SalesmanEntity;
import name.modid.item.ModItems;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

/** The salesman's comings and goings (job 10) and his trades and toughness (job 11). */
class SalesmanTest extends ServerTest {
    private int salesmen() {
        return world.method_18198(ModEntities.SALESMAN, class_1297::method_5805).size();
    }

    @Test
    void opensShopByDayOnlyOnceAndPacksUpBeforeNight() {
        class_3222 a = join("player1"), b = join("player2");
        // He arrives between ticks 101 and 200 after the players join, at 2, 64, 2, and greets
        // each player by name.
        tick(100);
        assertEquals(0, salesmen());
        tick(100);
        assertEquals(1, salesmen());
        class_1297 s = world.method_18198(ModEntities.SALESMAN, x -> true).get(0);
        assertEquals(new class_2338(2, 64, 2), s.method_24515());
        assertTrue(got(a, "Hey player1, I've set up shop at 2 64 2, right by spawn"));
        assertTrue(got(b, "Hey player2"));
        // He stays through the 100 ticks after 11699 without greeting again, then leaves within
        // the next 100 with a "Night is coming" warning to each player.
        at(11699, 100);
        assertEquals(1, salesmen());
        assertEquals(1, count(a.received, "set up shop"));
        tick(100);
        assertEquals(0, salesmen());
        assertTrue(got(a, "Night is coming") && got(b, "Night is coming"));
    }

    @Test
    void sellsMedkitsAndFlashlightsForGold() {
        class_3222 p = join("player1");
        SalesmanEntity s = ModEntities.SALESMAN.method_47821(world, new class_2338(2, 64, 2), class_3730.field_16467);
        // Interacting lists both offers and adds one to the player's field_15384 stat.
        s.method_5992(p, class_1268.field_5808);
        assertTrue(got(p, "offer 0 from Mysterious Salesman: 5 minecraft:gold_ingot -> 1 drimm:medkit"));
        assertTrue(got(p, "offer 1 from Mysterious Salesman: 10 minecraft:gold_ingot -> 1 drimm:flashlight"));
        assertEquals(1, p.stats.get(class_3468.field_15384));
        class_1661 inv = p.method_31548();
        // With 15 of field_8695, the 10-gold flashlight sells once, and the 5 left are too few for
        // another.
        inv.method_7394(new class_1799(class_1802.field_8695, 15));
        assertTrue(s.trade(p, 1));
        assertFalse(s.trade(p, 1));
        assertEquals(1, inv.count(ModItems.FLASHLIGHT));
        assertEquals(5, inv.count(class_1802.field_8695));
    }

    @Test
    void shrugsOffPlayerHitsButNotKill() {
        class_3222 p = join("player1");
        SalesmanEntity s = ModEntities.SALESMAN.method_47821(world, new class_2338(2, 64, 2), class_3730.field_16467);
        // player_attack is refused with one villager "no" sound and health stays at 20, while
        // generic_kill still takes 5.
        assertFalse(s.method_5643(world.method_30349().source("player_attack", p), 5));
        assertEquals(20, s.method_6032());
        assertEquals(1, count(world.sounds, "entity.villager.no"));
        assertTrue(s.method_5643(world.method_30349().source("generic_kill", null), 5));
        assertEquals(15, s.method_6032());
    }
}
