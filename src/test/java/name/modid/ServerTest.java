package name.modid;

import java.util.List;

import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** A fresh stand-in server for each test, stopped after it (which resets NightHunt). */
public abstract class ServerTest {
    protected MinecraftServer server;
    protected class_3218 world;

    @BeforeEach
    void startServer() {
        // Boots before building the server, since the mod's registries are static and set up once.
        TestBoot.boot();
        server = new MinecraftServer();
        world = server.method_30002();
    }

    @AfterEach
    void stopServer() {
        server.stop();
    }

    protected class_3222 join(String name) {
        return server.method_3760().join(name);
    }

    protected void tick(int n) {
        for (int i = 0; i < n; i++) server.tick();
    }

    /** Sets the time of day, then ticks. */
    protected void at(long timeOfDay, int ticks) {
        // Time is set before ticking, so the ticks can cross a threshold such as nightfall at
        // 13000.
        world.method_29199(timeOfDay);
        tick(ticks);
    }

    /** Whether the player received a line containing {@code text}. */
    protected static boolean got(class_3222 player, String text) {
        return count(player.received, text) > 0;
    }

    protected static long count(List<String> lines, String text) {
        // Matches substrings, so a fragment of a message counts, and each line counts once.
        return lines.stream().filter(line -> line.contains(text)).count();
    }
}
