package name.modid.world;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import name.modid.item.FlashlightItem;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5321;
import net.minecraft.class_6089;
import net.minecraft.server.MinecraftServer;

/**
 * Renders every lit flashlight in the world as light.
 *
 * <p>A flashlight is faked by placing vanilla light blocks along the player's
 * aim: a bright spot just short of whatever the beam stops against, and dimmer
 * lights every few blocks along the way. The blocks lit last tick are tracked
 * per dimension, so a beam is only rewritten where it changes and is erased once
 * the player aims elsewhere. Blocks are written with the {@code 3} update flags
 * (notify neighbours + send to clients).
 */
public final class FlashlightBeams {
    /** How far the beam reaches. */
    private static final double BEAM_RANGE = 10.0;
    /** Light level of the spot where the beam stops. */
    private static final int PEAK_BRIGHTNESS = 15;
    /** Light level of the lights along the beam. */
    private static final int BEAM_BRIGHTNESS = 10;
    /**
     * Beams drawn last tick, by level, so they can be erased once the player aims
     * elsewhere.
     */
    private static final Map<class_5321<class_1937>, Set<class_2338>> LIT = new HashMap<>();

    private FlashlightBeams() {}

    /** Recomputes the lit field once per tick. */
    public static void tick(class_3218 level) {
        Set<class_2338> previous = LIT.getOrDefault(level.method_27983(), Set.of());

        Map<class_2338, Integer> wanted = new HashMap<>();
        for (class_3222 player : level.method_18456()) {
            // Spectators carry no beam.
            if (player.method_7325()) continue;

            // The beam is what spends the battery — once per second, not per tick.
            if (level.method_8510() % 20 == 0) {
                // Each lit hand drains its own battery, so two lit flashlights drain twice per
                // second.
                for (class_1799 held : new class_1799[] {player.method_6047(), player.method_6079()}) {
                    if (FlashlightItem.isOn(held)) FlashlightItem.drainBattery(player, held);
                }
            }

            boolean lit = FlashlightItem.isOn(player.method_6047()) || FlashlightItem.isOn(player.method_6079());
            if (lit) beam(level, player, wanted);
        }

        // Nothing last tick and nothing this tick: leave the world alone.
        if (previous.isEmpty() && wanted.isEmpty()) return;

        // 1. Clear what the beam has left.
        for (class_2338 pos : previous) {
            // Positions still wanted are skipped so a steady beam is not erased and redrawn every
            // tick.
            if (!wanted.containsKey(pos)) clear(level, pos);
        }
        // 2. Write only what the beam wants. An existing light already in the
        //    wanted state is left untouched.
        Set<class_2338> now = new HashSet<>();
        for (Map.Entry<class_2338, Integer> want : wanted.entrySet()) {
            // Only a light drawn last tick may be overwritten. A light block from anywhere else is
            // refused, stays out of now, and so is never erased by clear.
            if (place(level, want.getKey(), want.getValue(), previous.contains(want.getKey()))) now.add(want.getKey());
        }

        // Dropping the empty entry lets next tick read an empty previous and return early.
        if (now.isEmpty()) LIT.remove(level.method_27983());
        else LIT.put(level.method_27983(), now);
    }

    /** Clears every beam in every level. */
    public static void clearAll(MinecraftServer server) {
        for (class_3218 level : server.method_3738()) {
            for (class_2338 pos : LIT.getOrDefault(level.method_27983(), Set.of())) {
                clear(level, pos);
            }
        }
        LIT.clear();
    }

    /** A bright spot just short of where the aim stops, dimmer lights every three blocks before it. */
    private static void beam(class_3218 level, class_3222 player, Map<class_2338, Integer> wanted) {
        class_243 eye = player.method_33571();
        class_243 dir = player.method_5828(1.0F);

        class_3965 hit = level.method_17742(new class_3959(
                eye,
                eye.method_1019(dir.method_1021(BEAM_RANGE)),
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                player
        ));

        // A miss runs the beam its full range.
        double distance = hit.method_17783() == class_239.class_240.field_1333
                ? BEAM_RANGE
                : hit.method_17784().method_1022(eye);

        // Back off from anything the beam stopped against, to 0.5/1/1.5/2 blocks,
        // taking the first position that can hold a light.
        for (double back = 0.5; back <= 2.0; back += 0.5) {
            // The spot is never placed within one block of the eye. A hit 1.8 blocks away tries
            // 1.3, then stops at 0.8.
            if (distance - back < 1.0) break;
            class_2338 tip = class_2338.method_49638(eye.method_1019(dir.method_1021(distance - back)));
            if (canHold(level, tip)) {
                // Beams from all players share one map. Where they overlap the brighter level
                // wins, so a peak spot is never dimmed by another beam's path light.
                wanted.merge(tip, PEAK_BRIGHTNESS, Math::max);
                break;
            }
        }

        // Path lights stop two blocks short of the stop point. On a miss (distance 10) they land
        // at 3 and 6, with the peak at 9.5.
        for (double along = 3.0; along < distance - 2.0; along += 3.0) {
            class_2338 pos = class_2338.method_49638(eye.method_1019(dir.method_1021(along)));
            if (canHold(level, pos)) wanted.merge(pos, BEAM_BRIGHTNESS, Math::max);
        }
    }

    /** Whether a beam may be written here: air, a water source, or an existing light block. */
    private static boolean canHold(class_3218 level, class_2338 pos) {
        if (!level.method_22340(pos)) return false;
        class_2680 state = level.method_8320(pos);
        return state.method_26215()
                || state.method_27852(class_2246.field_31037)
                || (state.method_27852(class_2246.field_10382) && state.method_26227().method_15771());
    }

    /**
     * Puts a beam light at {@code pos}. Returns {@code false} (and writes nothing)
     * when the block is neither air, a water source, nor a light block drawn last
     * tick ({@code ours}).
     *
     * <p>The world is only written when the wanted state differs from the
     * current one.
     */
    private static boolean place(class_3218 level, class_2338 pos, int brightness, boolean ours) {
        class_2680 current = level.method_8320(pos);

        boolean waterlogged;
        if (current.method_26215()) {
            waterlogged = false;
        } else if (current.method_27852(class_2246.field_10382) && current.method_26227().method_15771()) {
            // A water source becomes a waterlogged light.
            waterlogged = true;
        } else if (current.method_27852(class_2246.field_31037) && ours) {
            // Keeps the waterlogging of our own light, so clear still leaves the water behind.
            waterlogged = current.method_11654(class_2741.field_12508);
        } else {
            return false; // anything else is left alone
        }

        class_2680 state = class_2246.field_31037.method_9564()
                .method_11657(class_6089.field_31187, brightness)
                .method_11657(class_2741.field_12508, waterlogged);
        // Block states are shared instances, so an identity check is enough to skip rewriting a
        // light that already has this level and waterlogging. Without it every lit block would be
        // rewritten and resent to clients each tick.
        if (current != state) level.method_8652(pos, state, class_2248.field_31036);
        return true;
    }

    /** Erases a light block at {@code pos}, leaving water behind if it was waterlogged. */
    private static void clear(class_3218 level, class_2338 pos) {
        if (!level.method_22340(pos)) return;
        class_2680 state = level.method_8320(pos);
        // A block replaced since it was lit is no longer a light block and is left as it is.
        if (state.method_27852(class_2246.field_31037)) {
            level.method_8652(pos, state.method_11654(class_2741.field_12508)
                    ? class_2246.field_10382.method_9564() : class_2246.field_10124.method_9564(),
                    class_2248.field_31036);
        }
    }
}
