// Plain stand-in for Minecraft's World (class_1937), with BlockView, EntityView, WorldView, WorldAccess, CollisionView
// and ModifiableWorld folded in: a flat world (solid ground up to y 63, air above, bottom y -64) plus the blocks that
// were set, its entities, time, difficulty and the sounds played in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1920 {
    public static final class_5321<class_1937> field_25179 =
        class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", "overworld"));
    private static final int GROUND_TOP = 63;
    private static final int BOTTOM = -64;
    private static final int HEIGHT = 384;
    private static final class_5455 REGISTRIES = new class_5455();

    public final boolean field_9236;
    public final class_5819 field_9229 = new class_5819();
    protected long time;
    protected long timeOfDay;
    private final class_5321<class_1937> registryKey;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private class_1267 difficulty = class_1267.field_5802;
    /** Host side: every sound played in this world, as "id at x y z". */
    public final List<String> sounds = new ArrayList<>();

    protected class_1937(class_5321<class_1937> registryKey, boolean isClient) {
        this.registryKey = registryKey;
        this.field_9236 = isClient;
    }

    /** Host side: time and time of day +1, every entity ticks, removed ones are dropped. */
    public void tickWorld() {
        time++;
        timeOfDay++;
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.method_31481()) entity.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
    }

    public class_5321<class_1937> method_27983() {
        return registryKey;
    }

    public boolean method_8608() {
        return field_9236;
    }

    public MinecraftServer method_8503() {
        return null;
    }

    public long method_8510() {
        return time;
    }

    public long method_8532() {
        return timeOfDay;
    }

    public class_1267 method_8407() {
        return difficulty;
    }

    /** Host side. */
    public void setDifficulty(class_1267 difficulty) {
        this.difficulty = difficulty;
    }

    public class_2338 method_43126() {
        return new class_2338(0, GROUND_TOP + 1, 0);
    }

    public class_5455 method_30349() {
        return REGISTRIES;
    }

    public int method_31607() {
        return BOTTOM;
    }

    public boolean method_8477(class_2338 pos) {
        // Only y is checked here; Minecraft also rejects positions beyond its horizontal world
        // limit.
        return pos.method_10264() >= BOTTOM && pos.method_10264() < BOTTOM + HEIGHT;
    }

    public boolean method_22340(class_2338 pos) {
        // Always true here; Minecraft answers whether the chunk is loaded.
        return true;
    }

    // ------------------------------------------------------------------ blocks

    public class_2680 method_8320(class_2338 pos) {
        class_2680 set = blocks.get(pos);
        if (set != null) return set;
        int y = pos.method_10264();
        // A block never set reads as a fixed flat world, not terrain: ground from y -64 to 63, air
        // above and below that.
        return (y <= GROUND_TOP && y >= BOTTOM ? class_2246.field_10340 : class_2246.field_10124).method_9564();
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // Flags are ignored, no neighbours update, and true comes back even when nothing changed,
        // where Minecraft returns false.
        if (!method_8477(pos)) return false;
        blocks.put(pos, state);
        return true;
    }

    public class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).method_26227();
    }

    /** The first free y above solid blocks and fluids. */
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        // The heightmap type is ignored; each call counts solid blocks and fluids.
        for (int y = BOTTOM + HEIGHT - 1; y >= BOTTOM; y--) {
            class_2680 state = method_8320(new class_2338(x, y, z));
            if (state.method_26206(this, null, class_2350.field_11036) || !state.method_26227().method_15769()) return y + 1;
        }
        return BOTTOM;
    }

    public class_2338 method_8598(class_2902.class_2903 heightmap, class_2338 pos) {
        return new class_2338(pos.method_10263(), method_8624(heightmap, pos.method_10263(), pos.method_10260()), pos.method_10260());
    }

    /** No solid block inside the box. */
    public boolean method_18026(class_238 box) {
        // Only whole solid blocks count; Minecraft also checks collision shapes, entities and the
        // world border.
        return !anyBlock(box, state -> state.method_26206(this, null, class_2350.field_11036));
    }

    public boolean method_8587(class_1297 entity, class_238 box) {
        return method_18026(box);
    }

    /** Host side: whether any block inside the box holds water. */
    public boolean containsWater(class_238 box) {
        return anyBlock(box, state -> state.method_26227().method_15771());
    }

    private boolean anyBlock(class_238 box, Predicate<class_2680> test) {
        for (int x = class_3532.method_15357(box.minX); x < box.maxX; x++) {
            for (int y = class_3532.method_15357(box.minY); y < box.maxY; y++) {
                for (int z = class_3532.method_15357(box.minZ); z < box.maxZ; z++) {
                    if (test.test(method_8320(new class_2338(x, y, z)))) return true;
                }
            }
        }
        return false;
    }

    /** Walks the segment in small steps and stops at the first solid block. */
    public class_3965 method_17742(class_3959 context) {
        class_243 delta = context.end.method_1020(context.start);
        // Samples points 0.05 apart (length 1 gives 21 points), unlike Minecraft's block-by-block
        // walk, so a corner thinner than that can be missed and a hit lies inside the block.
        int steps = Math.max(1, (int) Math.ceil(delta.method_1033() / 0.05));
        for (int i = 0; i <= steps; i++) {
            class_243 point = context.start.method_1019(delta.method_1021(i / (double) steps));
            class_2338 pos = class_2338.method_49638(point);
            if (method_8320(pos).method_26206(this, pos, class_2350.field_11036)) return new class_3965(point, false);
        }
        return new class_3965(context.end, true);
    }

    // ---------------------------------------------------------------- entities

    public boolean method_8649(class_1297 entity) {
        entity.setWorld(this);
        return entities.add(entity);
    }

    /** Host side: the live list of entities. */
    public List<class_1297> entities() {
        return entities;
    }

    public class_1297 method_8469(int id) {
        for (class_1297 entity : entities) {
            if (entity.method_5628() == id) return entity;
        }
        return null;
    }

    public List<? extends class_1657> method_18456() {
        List<class_1657> players = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity instanceof class_1657 player) players.add(player);
        }
        return players;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_1297> List<T> method_18023(class_1299<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity.method_5864() == type && !entity.method_31481() && entity.method_5829().method_994(box) && predicate.test((T) entity)) {
                found.add((T) entity);
            }
        }
        return found;
    }

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && !entity.method_31481() && !entity.method_7325() && entity.method_5829().method_994(box)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    // ---------------------------------------------------------- sound, particles

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
                             float volume, float pitch) {
        // Each call is only recorded; except, category, volume and pitch are ignored and no player
        // is sent the sound.
        sounds.add(String.format("%s at %.1f %.1f %.1f", sound, x, y, z));
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
    }
}
