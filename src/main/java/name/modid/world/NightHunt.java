/*
 * Runs a nightly survival hunt in the overworld through tick, whose modulo checks on the game tick
 * counter assume it runs every tick, plus hooks for player death, respawn and sleeping, all
 * sharing static state. tick reads the day time modulo 24000 and finds the day-to-night and
 * night-to-day edges by comparing with wasNight. It spawns Drimms once per night, enrages them in
 * the last 3600 ticks and drives a countdown boss bar by day and by night. A hunted player who
 * dies while others live is tagged in onPlayerDeath and made a spectator in onRespawn, and is
 * later brought back by restoreClaimedPlayers. A total wipe sets failedThisNight and moves the
 * clock to the next morning, so the next sunrise pass only clears that flag.
 */
package name.modid.world;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import name.modid.effect.ModEffects;
import name.modid.entity.DrimmEntity;
import name.modid.entity.ModEntities;
import name.modid.sound.ModSounds;

import net.minecraft.class_124;
import net.minecraft.class_1259;
import net.minecraft.class_1267;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5250;
import net.minecraft.class_5819;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;

import org.jetbrains.annotations.Nullable;

/**
 * Overworld night = Drimm hunt.
 *
 * <p>Day: a boss bar counts down to nightfall and chat warnings escalate as
 * dusk approaches. Night: a boss bar, screen titles, then {@value #DRIMMS_PER_NIGHT}
 * Drimm(s) hunt the world's players. With 3 minutes left Drimm "enrages" and every
 * survivor gets Reign of Darkness for the final stretch. Sunrise ends the hunt
 * (Drimm sinks back to the void, taunts the survivors and they are rewarded).
 * Players who fall while others are still alive are claimed and spectate until
 * dawn; if nobody is left alive, Drimm claims the night and mocks everyone who fell.
 */
public final class NightHunt {
    /**
     * Holds only static members, so no instances are made.
     */
    private NightHunt() {}

    /** Night window in daytime ticks: 13000 (sunset) .. 23000 (sunrise). */
    public static final long NIGHT_START = 13000L;
    /**
     * Exclusive end of the night window: at 23000 isNight is already false, so the night lasts
     * 10000 ticks.
     */
    public static final long SUNRISE = 23000L;

    /** Number of Drimms spawned each night. */
    private static final int DRIMMS_PER_NIGHT = 1;

    /**
     * At 20 ticks per second, 3600 ticks are 180 seconds, which is the three minutes the enrage
     * titles announce.
     */
    private static final long    ENRAGE_TICKS_LEFT    = 3600L; // final 3 minutes of night
    /**
     * The ring around the prey used for the first 20 spawn attempts in findSpawnPos; the last 10
     * attempts use a fixed 12 to 20 block ring.
     */
    private static final double  SPAWN_MIN_DISTANCE   = 32.0;
    private static final double  SPAWN_MAX_DISTANCE   = 48.0;

    /** Escalating day warnings: {dayTime tick, message}. */
    private static final Object[][] WARNINGS = {
            { 1000L,  "Something stirs in the dark beneath the world..." },
            { 6000L,  "Half the day is gone. When night falls, Drimm will come for you." },
            { 9000L,  "Gather light. Find shelter. It hunts in the dark... and it can reach you anywhere." },
            { 11000L, "The sun is sinking. You can feel it waiting." },
            { 12300L, "It's almost here." },
    };

    /**
     * Shared by every player in the level and kept in sync once per second by syncPlayers; its
     * text, colour and progress are rewritten each pass of updateBossBar.
     */
    private static final class_3213 BOSS_BAR = new class_3213(
            class_2561.method_43470("Survive the Drimm"),
            class_1259.class_1260.field_5784, class_1259.class_1261.field_5791);

    /** Shown every day until the night begins. */
    private static final class_3213 DAY_BAR = new class_3213(
            class_2561.method_43470("Nightfall"),
            class_1259.class_1260.field_5782, class_1259.class_1261.field_5791);

    /**
     * 24000 minus the 10000-tick night, which is the span from sunrise to the next nightfall, so
     * the day bar starts full at sunrise.
     */
    private static final long DAY_LENGTH = 14000L; // daylight ticks in the cycle

    /**
     * Night state seen on the previous once-per-second pass; tick compares it with the current
     * value to fire nightfall or sunrise exactly once at each edge.
     */
    private static boolean wasNight;
    /**
     * Day time from the previous once-per-second pass; -1 means no sample yet, which makes
     * dayWarnings skip its first call.
     */
    private static long lastTime = -1L;
    /**
     * Also set when a living Drimm already exists at night, so a Drimm left over from earlier
     * counts as this night's spawn and none is added.
     */
    private static boolean spawnedThisNight;
    /**
     * Cleared only by sunrise and reset, so after a wipe it stays true until the next night-to-day
     * edge is seen.
     */
    private static boolean failedThisNight;
    /**
     * Makes announceEnrage run once per night even though the enrage condition stays true on every
     * pass of the final 3600 ticks.
     */
    private static boolean enragedAnnounced;

    /** Players who fell this night and will be mocked on respawn. */
    private static final Set<UUID> MOCK_ON_RESPAWN = new HashSet<>();

    /** Players dragged to the void this night, spectating until sunrise. */
    private static final Set<UUID> SPECTATE_ON_RESPAWN = new HashSet<>();

    /** Scoreboard tag marking players watching the hunt from the void. */
    private static final String CLAIMED_TAG = "drimm_claimed";

    /**
     * Each array of lines is read with a random index bounded by its own length, so lines can be
     * added or removed without other changes.
     */
    private static final String[] MOCKERY = {
            "Your soul is too weak to satisfy me. Keep it... it's worthless.",
            "Pathetic. I crossed the void for THIS? Crawl back into the daylight.",
            "I expected a hunt. You gave me a snack, and a stale one at that.",
            "Even the villagers I keep put up more of a fight. Your soul isn't worth carrying.",
            "Run home to the sun, little thing. I've tasted better fear from a chicken."
    };

    private static final String[] ENRAGED_LINES = {
            "I won't let you survive the night.",
            "ENOUGH. The sun will not save you. Your soul is MINE.",
            "You've run long enough. Now I stop playing.",
            "Three minutes. That's all you have left... and I only need one."
    };

    private static final String[] SULKING = {
            "...You live. Enjoy your sun. When it sets, your soul is mine.",
            "Lucky. Nothing more. Tomorrow night I will come for your soul again.",
            "You ran well. The night is long, and there are always more of them. I will be waiting.",
            "Fine. Keep your soul one more day. I'll take it with interest tomorrow night."
    };

    // ------------------------------------------------------------------ day/night

    public static void tick(class_3218 level) {
        // Every other dimension is ignored, so Drimms, bars and warnings exist only in the
        // overworld.
        if (level.method_27983() != class_1937.field_25179) return;

        // The modulo folds absolute time into one day, so day 5 at 13000 and day 0 at 13000 both
        // count as sunset.
        long time = level.method_8532() % 24000L;
        // Half-open window: 12999 is day, 13000 is night, 22999 is night and 23000 is day.
        boolean night = time >= NIGHT_START && time < SUNRISE;

        // at night, players in water wither away
        if (night && level.method_8510() % 10L == 0L) {
            // Runs every 10 ticks, ahead of the once-per-second gate below, so players in water
            // are checked twice as often as the rest of the logic runs.
            witherInWater(level);
        }

        // remaining bookkeeping only needs to run once per second
        if (level.method_8510() % 20L != 0L) return;

        // Day branch: warnings before the bar, both reading the same sampled time and the lastTime
        // of the previous pass.
        if (!night) {
            dayWarnings(level, time);
            updateDayBar(level, time);
        } else {
            // The day bar is cleared only if it still has players, so the clearing call is not
            // repeated every night second.
            if (!DAY_BAR.method_14092().isEmpty()) {
                DAY_BAR.method_14094();
            }
        }

        // Edge checks come before the night and day blocks, so sunrise still sees this night's
        // spawnedThisNight and failedThisNight before the day block clears spawnedThisNight.
        if (night && !wasNight) nightfall(level);
        if (!night && wasNight) sunrise(level);

        if (night) {
            // No spawn while the difficulty is field_5801, the same value that hides the day bar;
            // if every spawn attempt fails the flag stays false and a spawn is tried again a
            // second later.
            if (!spawnedThisNight && level.method_8407() != class_1267.field_5801) {
                // Short-circuit: spawnDrimms is not called when a living Drimm is already present.
                if (countDrimms(level) > 0 || spawnDrimms(level)) {
                    spawnedThisNight = true;
                }
            }

            // Example: time 19400 leaves 23000 minus 19400, which is 3600 ticks, and that is just
            // enough to enrage; time 19399 leaves 3601 and is not.
            boolean enraged = SUNRISE - time <= ENRAGE_TICKS_LEFT;
            // Set on every Drimm on every pass, so a Drimm spawned after the enrage point gets the
            // flag within a second.
            for (DrimmEntity drimm : getDrimms(level)) {
                drimm.setEnraged(enraged);
            }

            // Reign of Darkness on every survivor for the final 3 minutes
            if (enraged && spawnedThisNight && !failedThisNight) {
                // Re-applied each second to each hunted player still alive; claimed, creative and
                // spectating players are left out by huntedAlive.
                for (class_3222 player : huntedAlive(level, null)) {
                    player.method_6092(new class_1293(
                            ModEffects.REIGN_OF_DARKNESS, 60, 0, false, false, true));
                }
            }

            // Only announced when a Drimm came this night and the night has not been lost;
            // otherwise the flag stays false and the check repeats.
            if (enraged && !enragedAnnounced && spawnedThisNight && !failedThisNight) {
                enragedAnnounced = true;
                announceEnrage(level);
            }

            // Called on every night pass, so the text, colour, progress and player list refresh
            // once per second.
            updateBossBar(level, time, enraged);
        } else {
            // Cleared on every day pass, which readies the next night; sunrise has already read
            // these flags on the edge pass above.
            spawnedThisNight = false;
            enragedAnnounced = false;

            // daytime: Drimm goes back to the void
            removeDaytimeDrimms(level);
            // With null survivors, any player still carrying the claim tag during the day is sent
            // to the level spawn on the next pass.
            restoreClaimedPlayers(level, null);

            if (!BOSS_BAR.method_14092().isEmpty()) {
                BOSS_BAR.method_14094();
            }
        }

        // Saved only on once-per-second passes, so dayWarnings compares samples 20 ticks apart.
        wasNight = night;
        lastTime = time;
    }

    /** Reset all per-night state. */
    public static void reset() {
        // Clears both bars and every flag; with wasNight false, a reset during the night fires
        // nightfall again on the next pass.
        BOSS_BAR.method_14094();
        DAY_BAR.method_14094();
        wasNight = false;
        lastTime = -1L;
        spawnedThisNight = false;
        failedThisNight = false;
        enragedAnnounced = false;
        MOCK_ON_RESPAWN.clear();
        SPECTATE_ON_RESPAWN.clear();
    }

    // ------------------------------------------------------------------ daytime

    private static void dayWarnings(class_3218 level, long time) {
        // A backwards step means the time was set back or the day wrapped at 24000; those passes
        // fire no warning rather than re-firing old ones.
        if (lastTime < 0L || time < lastTime) return; // first tick or time reset
        for (Object[] warning : WARNINGS) {
            long at = (Long) warning[0];
            // A warning fires when its tick lies in the interval from lastTime, exclusive, to
            // time, inclusive: lastTime 5990 and time 6010 fire the 6000 warning once. A jump from
            // 2000 to 10000 fires both 6000 and 9000 in one pass.
            if (lastTime < at && time >= at) {
                // Compared by reference with the last array entry, so the final warning before
                // nightfall gets the other colour.
                boolean last = warning == WARNINGS[WARNINGS.length - 1];
                class_2561 message = class_2561.method_43470((String) warning[1]).method_27695(
                        last ? class_124.field_1061 : class_124.field_1079,
                        class_124.field_1056);
                for (class_3222 player : level.method_18456()) {
                    player.method_43496(message);
                    player.method_17356(class_3417.field_14564.comp_349(),
                            class_3419.field_15256, 0.8f, 0.6f);
                }
            }
        }
    }

    /** Countdown-to-nightfall bar with real-time seconds, shown every day. */
    private static void updateDayBar(class_3218 level, long time) {
        // Under difficulty field_5801 the bar is cleared on every day pass instead of shown.
        if (level.method_8407() == class_1267.field_5801) {
            DAY_BAR.method_14094();
            return; // no Drimm, no countdown
        }
        // floorMod keeps the result positive after sunrise: time 23500 gives floorMod of -10500,
        // which is 13500 ticks, 675 seconds, shown as 11:15.
        long ticksLeft = Math.floorMod(NIGHT_START - time, 24000L);
        long s = ticksLeft / 20L; // real seconds
        String clock = String.format("%d:%02d", s / 60L, s % 60L);
        // Within the last 60 seconds, from time 11800 onward, the text and bar switch to the
        // warning colour.
        boolean soon = s <= 60L;

        DAY_BAR.method_5413(class_2561.method_43470("Nightfall in " + clock)
                .method_27692(soon ? class_124.field_1061 : class_124.field_1065));
        DAY_BAR.method_5416(soon ? class_1259.class_1260.field_5784 : class_1259.class_1260.field_5782);
        // Progress is the fraction of the 14000-tick day left, clamped to 0..1: time 1000 leaves
        // 12000 ticks, giving about 0.857.
        DAY_BAR.method_5408(class_3532.method_15363(ticksLeft / (float) DAY_LENGTH, 0f, 1f));
        syncPlayers(DAY_BAR, level);
    }

    /**
     * Adds every player of the level, then drops players that were removed or are now in another
     * level, so a bar follows players across dimension changes.
     */
    private static void syncPlayers(class_3213 bar, class_3218 level) {
        for (class_3222 player : level.method_18456()) {
            bar.method_14088(player);
        }
        // Walks a copy of the bar's player list because the loop removes players from that bar.
        for (class_3222 player : new ArrayList<>(bar.method_14092())) {
            if (player.method_31481() || player.method_37908() != level) {
                bar.method_14089(player);
            }
        }
    }

    // ---------------------------------------------------------------- night start

    private static void nightfall(class_3218 level) {
        // Sent only on the day-to-night edge, so each player sees the title once per night.
        class_2561 title = class_2561.method_43470("SURVIVE THE DRIMM")
                .method_27695(class_124.field_1079, class_124.field_1067);
        class_2561 sub = class_2561.method_43470("until sunrise")
                .method_27695(class_124.field_1080, class_124.field_1056);

        for (class_3222 player : level.method_18456()) {
            // The timing packet is sent before the title and subtitle so they use these timings.
            player.field_13987.method_14364(new class_5905(20, 70, 30));
            player.field_13987.method_14364(new class_5904(title));
            player.field_13987.method_14364(new class_5903(sub));
            player.method_17356(ModSounds.TP_CHARGE, class_3419.field_15251, 1.0f, 0.8f);
        }
    }

    private static void updateBossBar(class_3218 level, long time, boolean enraged) {
        // Example: time 18000 leaves 5000 ticks, 250 seconds, shown as 4:10 with progress 0.5.
        long ticksLeft = SUNRISE - time;
        long s = ticksLeft / 20L;
        String clock = String.format("%d:%02d", s / 60L, s % 60L);

        if (enraged) {
            BOSS_BAR.method_5413(class_2561.method_43470("ENRAGED")
                    .method_27695(class_124.field_1079, class_124.field_1067)
                    .method_10852(class_2561.method_43470("  -  Survive the Drimm  -  " + clock + " until sunrise")
                            .method_27692(class_124.field_1061)));
            BOSS_BAR.method_5416(class_1259.class_1260.field_5783);
            // Set back to false in the other branch and at sunrise, so the effect lasts only while
            // enraged.
            BOSS_BAR.method_5406(true); // darken the sky for the final stretch
        } else {
            BOSS_BAR.method_5413(class_2561.method_43470("Survive the Drimm  -  " + clock + " until sunrise")
                    .method_27692(class_124.field_1079));
            BOSS_BAR.method_5416(class_1259.class_1260.field_5784);
            BOSS_BAR.method_5406(false);
        }
        // 10000 is the full night length, so the bar starts full at nightfall and empties at
        // sunrise.
        BOSS_BAR.method_5408(class_3532.method_15363(ticksLeft / 10000f, 0f, 1f));
        syncPlayers(BOSS_BAR, level);
    }

    /**
     * Returns whether at least one Drimm was created; false leaves spawnedThisNight unset so tick
     * tries again a second later.
     */
    private static boolean spawnDrimms(class_3218 level) {
        // drimms only hunt living players that are neither in creative nor spectating
        List<class_3222> hunted = new ArrayList<>();
        for (class_3222 player : level.method_18456()) {
            // Unlike huntedAlive, this does not check the claim tag, because claimed players only
            // exist once a Drimm has come.
            if (!player.method_7337() && !player.method_7325() && player.method_5805()) {
                hunted.add(player);
            }
        }
        // With no eligible player there is no prey to place the spawn near.
        if (hunted.isEmpty()) return false; // nobody to hunt - try again next cycle

        boolean spawnedAny = false;
        for (int i = 0; i < DRIMMS_PER_NIGHT; i++) {
            // Each Drimm picks its prey independently, so with more than one Drimm per night two
            // can pick the same player.
            class_3222 prey = hunted.get(level.field_9229.method_43048(hunted.size()));
            class_2338 pos = findSpawnPos(level, prey);
            // A failed position skips only this Drimm; the others still try.
            if (pos == null) continue;
            DrimmEntity drimm = ModEntities.DRIMM.method_47821(level, pos, class_3730.field_16467);
            if (drimm != null) {
                // The prey is handed to the new Drimm before riseFromVoid is called on it.
                drimm.method_5980(prey);
                drimm.riseFromVoid();
                spawnedAny = true;
            }
        }
        return spawnedAny;
    }

    /**
     * Returns null after 30 failed attempts; each attempt picks a random angle and a random
     * distance inside the current ring around the player.
     */
    private static class_2338 findSpawnPos(class_3218 level, class_3222 near) {
        for (int attempt = 0; attempt < 30; attempt++) {
            // first 20 tries at 32-48 blocks; the last 10 closer in (12-20 blocks)
            boolean close = attempt >= 20;
            double min = close ? 12.0 : SPAWN_MIN_DISTANCE;
            double max = close ? 20.0 : SPAWN_MAX_DISTANCE;
            double angle = level.field_9229.method_43058() * Math.PI * 2.0;
            // Example for an early attempt: a random value of 0.5 gives 32 plus 0.5 times 16, so
            // 40 blocks out.
            double dist = min + level.field_9229.method_43058() * (max - min);
            int x = class_3532.method_15357(near.method_23317() + Math.cos(angle) * dist);
            int z = class_3532.method_15357(near.method_23321() + Math.sin(angle) * dist);
            // Positions in chunks that fail this check are skipped without reading their height.
            if (!level.method_22340(new class_2338(x, 0, z))) continue; // chunk not loaded
            // The height comes from a heightmap of the column, so the spawn is at the column's top
            // rather than near the player's own height.
            int y = level.method_8624(class_2902.class_2903.field_13203, x, z);
            class_2338 pos = new class_2338(x, y, z);

            // The box is the Drimm type's size centred on the block, so the check covers the whole
            // body rather than one block.
            class_238 box = ModEntities.DRIMM.method_18386().method_30231(x + 0.5, y, z + 0.5);
            // All three checks must pass: nothing blocks the box, the fluid check on the block
            // below holds, and y is above the level's lowest point.
            if (level.method_18026(box) && level.method_8316(pos.method_10074()).method_15769()
                    && y > level.method_31607()) {
                return pos;
            }
        }
        return null;
    }

    /**
     * Applies effect field_5920 at amplifier 2 to each player in water who is in neither creative
     * nor spectator mode; called every 10 ticks with a 60-tick duration, so the effect is renewed
     * before it runs out.
     */
    private static void witherInWater(class_3218 level) {
        for (class_3222 player : level.method_18456()) {
            if (player.method_5799() && !player.method_7337() && !player.method_7325()) {
                player.method_6092(new class_1293(class_1294.field_5920, 60, 2));
            }
        }
    }

    // -------------------------------------------------------------------- enrage

    private static void announceEnrage(class_3218 level) {
        // One line is picked per night and shown to every player.
        String line = ENRAGED_LINES[level.field_9229.method_43048(ENRAGED_LINES.length)];
        for (class_3222 player : level.method_18456()) {
            player.field_13987.method_14364(new class_5905(10, 50, 20));
            player.field_13987.method_14364(new class_5904(
                    class_2561.method_43470("DRIMM IS ENRAGED")
                            .method_27695(class_124.field_1064, class_124.field_1067)));
            player.field_13987.method_14364(new class_5903(
                    class_2561.method_43470("3 minutes until sunrise... the Reign of Darkness begins")
                            .method_27695(class_124.field_1061, class_124.field_1056)));
            player.method_43496(drimmSays(line));
            player.method_17356(ModSounds.ATTACK_GRUNT, class_3419.field_15251, 1.0f, 0.6f);
            player.method_17356(ModSounds.TP_SURPRISE, class_3419.field_15251, 0.7f, 0.8f);
        }
    }

    // ------------------------------------------------------------------ sunrise

    private static void sunrise(class_3218 level) {
        // Drimms are sent away before any early return below, so they leave even after a wipe or a
        // quiet night.
        removeDaytimeDrimms(level);

        // the darkness lifts with the sun
        for (class_3222 player : level.method_18456()) {
            // Removed from every player in the level, not only survivors, since the effect may
            // remain on claimed or dead players.
            player.method_6016(ModEffects.REIGN_OF_DARKNESS);
        }

        BOSS_BAR.method_14094();
        BOSS_BAR.method_5406(false);
        enragedAnnounced = false;

        // A wipe already sent its messages and mockery in onPlayerDeath, so sunrise only clears
        // the flag here.
        if (failedThisNight) {           // handled by onPlayerDeath
            failedThisNight = false;
            return;
        }

        // A night where spawning never succeeded, for example under difficulty field_5801 or with
        // nobody to hunt, ends with a plain message and no reward.
        if (!spawnedThisNight) {
            // quiet night: no Drimm came - just dawn
            for (class_3222 player : level.method_18456()) {
                player.method_43496(class_2561.method_43470("The sun rises.")
                        .method_27695(class_124.field_1065, class_124.field_1056));
            }
            return;
        }

        // Survivors are the hunted players alive at the moment of sunrise; claimed players are
        // excluded by their tag.
        List<class_3222> survivors = huntedAlive(level, null);
        // One taunt per dawn, so every survivor reads the same line.
        String taunt = SULKING[level.field_9229.method_43048(SULKING.length)];

        for (class_3222 player : survivors) {
            player.field_13987.method_14364(new class_5905(10, 70, 30));
            player.field_13987.method_14364(new class_5904(
                    class_2561.method_43470("YOU SURVIVED")
                            .method_27695(class_124.field_1065, class_124.field_1067)));
            player.field_13987.method_14364(new class_5903(
                    class_2561.method_43470("Drimm sinks back into the void")
                            .method_27695(class_124.field_1080, class_124.field_1056)));
            player.method_43496(class_2561.method_43470("The sun rises. You survived the night!")
                    .method_27695(class_124.field_1065, class_124.field_1067));
            player.method_43496(drimmSays(taunt));
            // Each survivor is rewarded separately with their own random rolls.
            giveReward(player);
            player.method_17356(class_3417.field_14709, class_3419.field_15248, 1.0f, 1.0f);
        }

        // claimed players are brought back beside the closest survivor
        restoreClaimedPlayers(level, survivors);
    }

    // -------------------------------------------------------------------- reward

    /** Nice loot for dawn survivors. */
    private static void giveReward(class_3222 player) {
        // Uses the player's own random source. Amounts: field_8477 gives 2 to 6, field_8695 gives
        // 4 to 12, field_8620 gives 8 to 20, then a one-in-four roll gives one field_22020,
        // otherwise 1 or 2 of field_22021.
        class_5819 random = player.method_59922();
        List<class_1799> loot = new ArrayList<>();
        loot.add(new class_1799(class_1802.field_8477, 2 + random.method_43048(5)));
        loot.add(new class_1799(class_1802.field_8695, 4 + random.method_43048(9)));
        loot.add(new class_1799(class_1802.field_8620, 8 + random.method_43048(13)));
        if (random.method_43048(4) == 0) {
            loot.add(new class_1799(class_1802.field_22020, 1)); // rare jackpot
        } else {
            loot.add(new class_1799(class_1802.field_22021, 1 + random.method_43048(2)));
        }

        class_5250 list = class_2561.method_43470("Your reward: ").method_27692(class_124.field_1054);
        for (int i = 0; i < loot.size(); i++) {
            class_1799 stack = loot.get(i);
            // The count and name are read into the message before the stack is offered to the
            // inventory, so the listed amount is the rolled amount.
            list.method_10852(class_2561.method_43470(stack.method_7947() + "x ").method_27692(class_124.field_1068))
                    .method_10852(stack.method_7964().method_27661().method_27692(class_124.field_1075));
            // A comma follows every entry except the last, which gives "A, B, C, D".
            if (i < loot.size() - 1) {
                list.method_10852(class_2561.method_43470(", ").method_27692(class_124.field_1080));
            }

            // Whatever the inventory does not accept is dropped at the player instead of being
            // lost.
            if (!player.method_31548().method_7394(stack)) {
                player.method_7328(stack, false);
            }
        }
        player.method_43496(list);
    }

    // --------------------------------------------------------------- player death

    private static class_2561 drimmSays(String line) {
        // Shared chat format for every line spoken by Drimm: a bold prefix followed by the line in
        // its own style.
        return class_2561.method_43470("Drimm: ")
                .method_27695(class_124.field_1064, class_124.field_1067)
                .method_10852(class_2561.method_43470(line).method_27695(class_124.field_1076, class_124.field_1056));
    }

    /**
     * A hunted player died. If others are still alive the death is deferred:
     * they watch from the void (Drimm mocks them) until sunrise. Only if
     * nobody is left alive does the night end in defeat.
     */
    public static void onPlayerDeath(class_3222 player) {
        // Only counts during an active hunt: overworld, night, a Drimm spawned and the night not
        // yet lost; creative and spectating players are ignored.
        class_3218 level = player.method_51469();
        if (level.method_27983() != class_1937.field_25179 || !huntActive(level)) return;
        if (player.method_7325() || player.method_7337()) return;

        // The dying player is excluded explicitly, since they may still count as alive and
        // untagged at this point.
        List<class_3222> stillAlive = huntedAlive(level, player);
        // Example: three hunted players, one dies, two remain, and the others read "2 souls
        // remain..."; with one left the singular text is used.
        if (!stillAlive.isEmpty()) {
            // Drimm claims them: spectate in the void watching the others struggle
            player.method_5780(CLAIMED_TAG);
            SPECTATE_ON_RESPAWN.add(player.method_5667());
            class_2561 msg = class_2561.method_43470(player.method_5477().getString()
                    + " has been claimed by Drimm. " + stillAlive.size()
                    + (stillAlive.size() == 1 ? " soul remains..." : " souls remain..."))
                    .method_27695(class_124.field_1079, class_124.field_1056);
            for (class_3222 watcher : level.method_18456()) {
                if (watcher != player) watcher.method_43496(msg);
            }
            return;
        }

        // last one standing fell: the hunt claims the night
        failedThisNight = true;
        for (class_3222 other : level.method_18456()) { // lift the darkness for everyone
            other.method_6016(ModEffects.REIGN_OF_DARKNESS);
        }

        // The dying player is mocked on respawn by onRespawn, not here, because the loop below
        // skips them.
        MOCK_ON_RESPAWN.add(player.method_5667());

        // skip the doomed rest of the night: next morning
        long dayTime = level.method_8532();
        // Moves to 1000 on the next day: day time 30000 gives 30000 divided by 24000, which is 1,
        // plus 1, times 24000, plus 1000, so 49000. The next tick sees day, fires sunrise and
        // clears failedThisNight; dayWarnings skips the backward step, so the 1000 warning does
        // not fire.
        level.method_29199((dayTime / 24000L + 1L) * 24000L + 1000L);

        // everyone claimed earlier this night gets mocked as well
        boolean multiplayer = false;
        for (class_3222 other : level.method_18456()) {
            // Read before restoreClaimedPlayers removes the tags below, so earlier victims are
            // still found here.
            if (other != player && other.method_5752().contains(CLAIMED_TAG)) {
                multiplayer = true;
                MOCK_ON_RESPAWN.add(other.method_5667());
            }
        }

        // The shared text is used when anyone had been claimed earlier this night; otherwise the
        // one who fell is named.
        class_2561 msg = class_2561.method_43470(multiplayer
                        ? "Every soul has fallen. Drimm has claimed the night."
                        : player.method_5477().getString() + " has fallen. Drimm has claimed the night.")
                .method_27695(class_124.field_1079, class_124.field_1056);
        for (class_3222 watcher : level.method_18456()) {
            if (watcher != player) watcher.method_43496(msg);
        }

        // release players already spectating from the void, then the mocking
        restoreClaimedPlayers(level, null);
        // Iterates a copy since entries are removed during the loop; only living players other
        // than the dying one are mocked now, and the rest stay for onRespawn.
        for (UUID id : new ArrayList<>(MOCK_ON_RESPAWN)) {
            class_3222 other = level.method_8503().method_3760().method_14602(id);
            if (other != null && other != player && other.method_5805()) {
                MOCK_ON_RESPAWN.remove(id);
                mock(other);
            }
        }
    }

    /** Respawn hook: claimed players spectate until sunrise, failed ones get mocked. */
    public static void onRespawn(class_3222 player) {
        // deferred death: spectate the survivors until sunrise
        if (SPECTATE_ON_RESPAWN.remove(player.method_5667())) {
            // The hunt may have ended between death and respawn; then the tag is gone and the
            // player falls through to the mock check.
            class_3218 level = player.method_51469();
            if (huntActive(level) && player.method_5752().contains(CLAIMED_TAG)) {
                // Switches to game mode field_9219 for the rest of the night;
                // restoreClaimedPlayers switches them back.
                player.method_7336(class_1934.field_9219);

                List<class_3222> alive = huntedAlive(level, null);
                if (!alive.isEmpty()) {
                    // A random survivor is chosen each respawn; if none is left the player stays
                    // where they respawned.
                    class_3222 watch = alive.get(level.field_9229.method_43048(alive.size()));
                    // place the spectator one block above a random survivor
                    player.method_14251(watch.method_51469(), watch.method_23317(), watch.method_23318() + 1.0,
                            watch.method_23321(), watch.method_36454(), watch.method_36455());
                }

                player.field_13987.method_14364(new class_5905(10, 70, 30));
                player.field_13987.method_14364(new class_5904(
                        class_2561.method_43470("CLAIMED")
                                .method_27695(class_124.field_1079, class_124.field_1067)));
                player.field_13987.method_14364(new class_5903(
                        class_2561.method_43470("watch from the void until dawn...")
                                .method_27695(class_124.field_1080, class_124.field_1056)));
                player.method_43496(drimmSays(MOCKERY[player.method_59922().method_43048(MOCKERY.length)]));
                player.method_43496(class_2561.method_43470(
                        "If anyone survives until sunrise, you'll be brought back to them.")
                        .method_27695(class_124.field_1080, class_124.field_1056));
                // Returning here means a claimed player is never mocked on this respawn as well.
                return;
            }
        }

        // Removing the UUID as it is checked makes the mockery fire at most once per listing.
        if (MOCK_ON_RESPAWN.remove(player.method_5667())) mock(player);
    }

    /**
     * Sent to players who fell in a night that ended in a wipe: either right away from
     * onPlayerDeath if alive, or from onRespawn.
     */
    private static void mock(class_3222 player) {
        player.field_13987.method_14364(new class_5905(10, 80, 30));
        player.field_13987.method_14364(new class_5904(
                class_2561.method_43470("YOU FAILED")
                        .method_27695(class_124.field_1079, class_124.field_1067)));
        player.field_13987.method_14364(new class_5903(
                class_2561.method_43470("the night is over... and so are you")
                        .method_27695(class_124.field_1080, class_124.field_1056)));
        player.method_43496(class_2561.method_43470("You failed to survive the night.")
                .method_27695(class_124.field_1061, class_124.field_1067));
        player.method_43496(drimmSays(MOCKERY[player.method_59922().method_43048(MOCKERY.length)]));
        player.method_17356(ModSounds.TP_SURPRISE, class_3419.field_15251, 0.6f, 0.7f);
    }

    /**
     * Bring Drimm-claimed players back (end of hunt: sunrise, or total defeat).
     * Properly dead players are settled by the server's own death/respawn flow.
     *
     * @param survivors players still alive to return to; if null, claimed players
     *                  are sent to the level spawn.
     */
    private static void restoreClaimedPlayers(class_3218 level, @Nullable List<class_3222> survivors) {
        // Walks the list reached through the server rather than method_18456, so tagged players
        // are also found outside this level.
        for (class_3222 player : level.method_8503().method_3760().method_14571()) {
            if (!player.method_5752().contains(CLAIMED_TAG)) continue;
            player.method_5738(CLAIMED_TAG);
            // The tag and the spectate entry are cleared even for dead players, so their next
            // respawn is normal.
            SPECTATE_ON_RESPAWN.remove(player.method_5667());
            // A dead player only loses the tag here and is not moved or switched back.
            if (!player.method_5805()) continue; // the death/respawn flow will place them
            // Switched back to game mode field_9215 before being moved.
            player.method_7336(class_1934.field_9215);

            // prefer dropping them beside whoever lived; otherwise fall back to the level spawn
            class_3222 closest = null;
            if (survivors != null) {
                double best = Double.MAX_VALUE;
                for (class_3222 s : survivors) {
                    // Survivors in another level get the largest distance, which never beats the
                    // starting best, so only same-level survivors can be chosen.
                    double d = s.method_37908() == player.method_37908() ? s.method_5858(player) : Double.MAX_VALUE;
                    if (d < best) {
                        best = d;
                        closest = s;
                    }
                }
            }

            // With no same-level survivor, or with null survivors, the player goes to the level
            // spawn centred on its block, without the chat message.
            if (closest != null) {
                player.method_14251(closest.method_51469(), closest.method_23317(), closest.method_23318(),
                        closest.method_23321(), closest.method_36454(), closest.method_36455());
                player.method_43496(class_2561.method_43470("Dawn breaks. You've been pulled back from the void"
                                + " beside " + closest.method_5477().getString() + ". (No reward for the claimed.)")
                        .method_27695(class_124.field_1080, class_124.field_1056));
            } else {
                class_2338 spawn = level.method_43126();
                player.method_14251(level, spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5,
                        player.method_36454(), player.method_36455());
            }
        }
    }

    /** Hunted players in the level (alive, not creative, not spectating, not claimed), minus {@code except}. */
    private static List<class_3222> huntedAlive(class_3218 level, @Nullable class_3222 except) {
        // Excludes the given player by reference, plus dead, spectating, creative and claimed
        // players; returns an empty list when none are left.
        List<class_3222> list = new ArrayList<>();
        for (class_3222 p : level.method_18456()) {
            if (p != except && p.method_5805() && !p.method_7325() && !p.method_7337()
                    && !p.method_5752().contains(CLAIMED_TAG)) {
                list.add(p);
            }
        }
        return list;
    }

    /** Drimm is actively hunting right now (some survivor is still alive). */
    private static boolean huntActive(class_3218 level) {
        // Computes night freshly from the level time, so the hooks give the right answer even
        // between once-per-second passes of tick.
        return isNight(level) && spawnedThisNight && !failedThisNight;
    }

    /**
     * No sleeping while Drimm hunts. Returns a failure reason to block the sleep
     * attempt, or null to leave the decision to vanilla.
     */
    @Nullable
    public static class_1657.class_1658 allowSleeping(class_1657 player, class_2338 pos) {
        // Returns null outside a server level, which leaves the decision to vanilla.
        if (!(player.method_37908() instanceof class_3218 level)) return null;
        // Uses the same conditions as huntActive plus an overworld check; after a wipe or on a
        // quiet night sleeping is left to vanilla.
        if (level.method_27983() == class_1937.field_25179 && isNight(level)
                && spawnedThisNight && !failedThisNight) {
            player.method_7353(
                    class_2561.method_43470("You can't sleep. It's out there.")
                            .method_27695(class_124.field_1079, class_124.field_1056), true);
            // Returning a reason blocks the sleep attempt; the chat text above is sent alongside
            // it.
            return class_1657.class_1658.field_7532;
        }
        return null;
    }

    private static boolean isNight(class_3218 level) {
        // Same folding and half-open window as in tick.
        long time = level.method_8532() % 24000L;
        return time >= NIGHT_START && time < SUNRISE;
    }

    // ------------------------------------------------------------------ helpers

    private static void removeDaytimeDrimms(class_3218 level) {
        // Called at sunrise and on every day pass, so a Drimm still alive in daytime is sent away
        // within a second.
        for (DrimmEntity drimm : getDrimms(level)) {
            drimm.retreatIntoVoid();
        }
    }

    private static int countDrimms(class_3218 level) {
        return getDrimms(level).size();
    }

    private static List<? extends DrimmEntity> getDrimms(class_3218 level) {
        // Only living Drimms are returned, so dying ones neither block a new spawn nor get enrage
        // updates.
        return level.method_18198(ModEntities.DRIMM, class_1309::method_5805);
    }
}
