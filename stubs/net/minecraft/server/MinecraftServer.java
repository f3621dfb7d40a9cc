// Plain stand-in for Minecraft's MinecraftServer: the overworld and the player manager; one tick ticks each world
// and then fires Fabric's END_WORLD_TICK; stopping fires SERVER_STOPPING and SERVER_STOPPED.
package net.minecraft.server;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3218 overworld;
    private final class_3324 playerManager;

    public MinecraftServer() {
        class_1802.field_8695.getClass(); // bootstrap: the vanilla items are registered
        this.overworld = new class_3218(this, class_1937.field_25179);
        this.playerManager = new class_3324(this);
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public Iterable<class_3218> method_3738() {
        return List.of(overworld);
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    /** Host side: one server tick. */
    public void tick() {
        for (class_3218 world : method_3738()) {
            world.tickWorld();
            ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
        }
    }

    /** Host side: stops the server the game's way. */
    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }
}
