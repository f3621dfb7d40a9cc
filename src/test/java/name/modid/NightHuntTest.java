/*
 * Plays nights through NightHunt's server handlers. at() jumps the clock and ticks, and each test
 * then checks the countdown, the Drimm raised at nightfall, enrage, sunrise rewards, claimed and
 * failed players, the sleep ban and night water.
 */
package name.modid;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import name.modid.effect.ModEffects;
import name.modid.entity.DrimmEntity;
import name.modid.entity.ModEntities;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** The night hunt (jobs 3 to 9) as NightHunt's handlers run on the server. */
class NightHuntTest extends ServerTest {
    /**
     * Only living Drimms count, so removed ones drop out of the list.
     */
    private List<? extends DrimmEntity> drimms() {
        return world.method_18198(ModEntities.DRIMM, class_1309::method_5805);
    }

    /**
     * Uses a generic_kill source with no attacker and the largest float as damage.
     */
    private void kill(class_3222 player) {
        player.method_5643(world.method_30349().source("generic_kill", null), Float.MAX_VALUE);
    }

    @Test
    void dayCountsDownAndWarnsOnceEach() {
        class_3222 player = join("player1");
        // The warning shows only once over 80 ticks, and switching to field_5801 clears the boss
        // bar within 20 ticks.
        at(975, 80);
        assertEquals(1, count(player.received, "Something stirs"));
        assertTrue(got(player, "bar: Nightfall in 9:5"));
        world.setDifficulty(class_1267.field_5801);
        tick(20);
        assertTrue(player.bossBars.isEmpty());
    }

    @Test
    void nightfallRaisesDrimmNearAHuntedPlayer() {
        class_3222 player = join("player1");
        at(12990, 20);
        assertTrue(got(player, "title: SURVIVE THE DRIMM") && got(player, "subtitle: until sunrise"));
        assertTrue(got(player, "bar: Survive the Drimm"));
        assertEquals(1, drimms().size());
        DrimmEntity drimm = drimms().get(0);
        double distance = Math.hypot(drimm.method_23317() - 0.5, drimm.method_23321() - 0.5);
        // Drimm rises between 31 and 49 blocks horizontally from x 0.5, z 0.5.
        assertTrue(distance > 31 && distance < 49, "risen " + distance + " away");
        assertSame(player, drimm.method_5968());
    }

    @Test
    void nobodyToHuntOrPeacefulRaisesNothing() {
        class_3222 player = join("player1");
        player.method_7336(class_1934.field_9220);
        // No Drimm rises while the only player is in field_9220, but one appears within 20 ticks
        // of the player switching to field_9215, so nightfall isn't the only chance to raise one.
        at(12990, 40);
        assertTrue(drimms().isEmpty());
        player.method_7336(class_1934.field_9215);
        tick(20);
        assertEquals(1, drimms().size());
        drimms().get(0).method_31472();
        world.setDifficulty(class_1267.field_5801);
        // Under field_5801, even a later night time raises none.
        at(14000, 40);
        assertTrue(drimms().isEmpty());
    }

    @Test
    void enrageThenSunriseRewardsSurvivors() {
        class_3222 player = join("player1");
        at(12990, 20);
        // By 19390 Drimm is enraged and the player has REIGN_OF_DARKNESS; by 22990 both are gone
        // and the reward has been handed out.
        at(19390, 20);
        assertTrue(drimms().get(0).isEnraged());
        assertTrue(got(player, "bar: ENRAGED") && got(player, "title: DRIMM IS ENRAGED"));
        assertTrue(player.method_6059(ModEffects.REIGN_OF_DARKNESS));
        at(22990, 20);
        assertTrue(drimms().isEmpty());
        assertFalse(player.method_6059(ModEffects.REIGN_OF_DARKNESS));
        assertTrue(got(player, "title: YOU SURVIVED") && got(player, "chat: Your reward: "));
        assertTrue(player.method_31548().count(class_1802.field_8477) >= 2);
    }

    @Test
    void quietNightJustSaysTheSunRises() {
        class_3222 player = join("player1");
        world.setDifficulty(class_1267.field_5801);
        at(12990, 20);
        // A night with no hunt ends with a plain sunrise line.
        at(22990, 20);
        assertTrue(got(player, "chat: The sun rises."));
        assertFalse(got(player, "YOU SURVIVED"));
    }

    @Test
    void theFallenAreClaimedWhileOthersLive() {
        class_3222 fallen = join("player1");
        class_3222 survivor = join("player2");
        at(12990, 20);
        // A death while another player lives claims the fallen one: the player returned by
        // method_14556 is a spectator titled CLAIMED, and sunrise brings it back beside player2.
        kill(fallen);
        assertTrue(got(survivor, "player1 has been claimed by Drimm. 1 soul remains..."));
        class_3222 spectator = server.method_3760().method_14556(fallen, false);
        assertTrue(spectator.method_7325() && got(spectator, "title: CLAIMED"));
        at(22990, 20);
        assertFalse(spectator.method_7325());
        assertTrue(got(spectator, "pulled back from the void beside player2"));
    }

    @Test
    void theLastToFallLosesTheNight() {
        class_3222 player = join("player1");
        at(12990, 20);
        kill(player);
        // When the last player falls, the clock jumps to 25000, which is 1000 ticks into the next
        // day.
        assertEquals(25000, world.method_8532());
        assertTrue(got(server.method_3760().method_14556(player, false), "title: YOU FAILED"));
    }

    @Test
    void noSleepWhileDrimmHunts() {
        class_3222 player = join("player1");
        // trySleep returns null by day but non-null once the hunt has begun.
        assertNull(player.trySleep(player.method_24515()));
        at(12990, 20);
        assertNotNull(player.trySleep(player.method_24515()));
        assertTrue(got(player, "actionbar: You can't sleep. It's out there."));
    }

    @Test
    void waterWithersAtNightOnly() {
        class_3222 player = join("player1");
        world.method_8652(player.method_24515(), class_2246.field_10382.method_9564(), 3);
        // The same block at the player's feet gives field_5920 at 14000 but not at 6000.
        at(6000, 20);
        assertFalse(player.method_6059(class_1294.field_5920));
        at(14000, 20);
        assertTrue(player.method_6059(class_1294.field_5920));
    }
}
