// Plain stand-in for Minecraft's ServerWorld (class_3218): the server's world, its players and what it sends clients.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    /** Host side: what the server has sent its clients since a client world last took it in. */
    public final List<Consumer<class_638>> sent = new ArrayList<>();

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(key, false);
        this.server = server;
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    @Override
    public List<class_3222> method_18456() {
        return method_18766(player -> true);
    }

    public List<class_3222> method_18766(Predicate<? super class_3222> predicate) {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : entities()) {
            if (entity instanceof class_3222 player && predicate.test(player)) players.add(player);
        }
        return players;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_1297> List<? extends T> method_18198(class_1299<T> type, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities()) {
            if (entity.method_5864() == type && !entity.method_31481() && predicate.test((T) entity)) found.add((T) entity);
        }
        return found;
    }

    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        sent.add(client -> {
            class_5819 random = client.field_9229;
            // A count of 0 spawns nothing here; Minecraft's client then spawns one particle moving
            // dx, dy, dz times speed.
            for (int i = 0; i < count; i++) {
                client.method_8406(particle, x + random.method_43059() * dx, y + random.method_43059() * dy,
                    z + random.method_43059() * dz, random.method_43059() * speed, random.method_43059() * speed,
                    random.method_43059() * speed);
            }
        });
        // Returns count, not the number of players reached, and the packet goes to clients
        // regardless of distance.
        return count;
    }

    public void method_29199(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }
}
