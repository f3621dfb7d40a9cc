// Plain stand-in for Minecraft's MinecraftClient (class_310): the client's world, player, sounds, models and renderers.
package net.minecraft;

import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class class_310 {
    private static class_310 instance;

    public class_638 field_1687;
    public class_746 field_1724;
    public final class_761 field_1769 = new class_761();
    private final class_1144 soundManager = new class_1144();
    private final class_1092 bakedModelManager = new class_1092();
    /** Host side: a renderer for each entity type, built from the factories registered in EntityRendererRegistry. */
    public final Map<class_1299<?>, class_897<?>> renderers = EntityRendererRegistry.createRenderers(new class_5617.class_5618());

    /** Host side: a client made after the client entry points ran; it becomes the instance. Set its world and player. */
    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public class_1092 method_1554() {
        return bakedModelManager;
    }

    /** One client tick: the world ticks (entities, then particles), then END_CLIENT_TICK fires. */
    public void method_1574() {
        if (field_1687 != null) field_1687.tickWorld();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
