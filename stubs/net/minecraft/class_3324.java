// Plain stand-in for Minecraft's PlayerManager (class_3324): players joining, found by id, and respawned as a new
// player object with the same id and command tags, firing Fabric's AFTER_RESPAWN.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public List<class_3222> method_14571() {
        return players;
    }

    public class_3222 method_14602(UUID id) {
        for (class_3222 player : players) {
            if (player.method_5667().equals(id)) return player;
        }
        return null;
    }

    /** Host side: a player joins at the world spawn. */
    public class_3222 join(String name) {
        class_3218 world = server.method_30002();
        class_3222 player = new class_3222(server, world,
            new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        place(player, world);
        players.add(player);
        return player;
    }

    public class_3222 method_14556(class_3222 old, boolean alive) {
        class_3218 world = old.method_51469();
        // Only command tags pass to the new player; Minecraft also copies other state and keeps
        // the old entity id.
        class_3222 player = new class_3222(server, world, old.method_7334());
        player.method_5752().addAll(old.method_5752());
        old.method_31472();
        world.entities().remove(old);
        // Always the world spawn, where Minecraft prefers a set respawn point.
        place(player, world);
        players.set(players.indexOf(old), player);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, player, alive);
        return player;
    }

    private static void place(class_3222 player, class_3218 world) {
        class_2338 spawn = world.method_43126();
        player.method_5814(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5);
        world.method_8649(player);
    }
}
