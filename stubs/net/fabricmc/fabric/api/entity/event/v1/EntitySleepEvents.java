// Plain stand-in for Fabric API's EntitySleepEvents: ALLOW_SLEEPING, whose first non-null answer blocks sleep.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1657;
import net.minecraft.class_2338;

public final class EntitySleepEvents {
    public static final Event<AllowSleeping> ALLOW_SLEEPING = EventFactory.createArrayBacked(AllowSleeping.class,
        listeners -> (player, pos) -> {
            for (AllowSleeping listener : listeners) {
                class_1657.class_1658 reason = listener.allowSleep(player, pos);
                if (reason != null) return reason;
            }
            return null;
        });

    private EntitySleepEvents() {
    }

    public interface AllowSleeping {
        class_1657.class_1658 allowSleep(class_1657 player, class_2338 sleepingPos);
    }
}
