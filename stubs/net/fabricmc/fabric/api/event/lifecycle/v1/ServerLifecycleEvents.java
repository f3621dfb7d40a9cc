// Plain stand-in for Fabric API's ServerLifecycleEvents: server stopping and stopped.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
    public static final Event<ServerStopping> SERVER_STOPPING = EventFactory.createArrayBacked(ServerStopping.class,
        listeners -> server -> {
            for (ServerStopping listener : listeners) listener.onServerStopping(server);
        });
    public static final Event<ServerStopped> SERVER_STOPPED = EventFactory.createArrayBacked(ServerStopped.class,
        listeners -> server -> {
            for (ServerStopped listener : listeners) listener.onServerStopped(server);
        });

    private ServerLifecycleEvents() {
    }

    public interface ServerStopping {
        void onServerStopping(MinecraftServer server);
    }

    public interface ServerStopped {
        void onServerStopped(MinecraftServer server);
    }
}
