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

    /** Host side: joins the game as that server player. */
    public void join(class_3222 player) {
        field_1687 = new class_638(player.method_37908().method_27983());
        field_1724 = new class_746(field_1687, player.method_7334());
    }

    /** Host side: takes in what the network carries: time, mobs' copies, the player's own state, what was sent. */
    public void receive(class_3218 server) {
        if (field_1687 != null) {
            field_1687.method_8435(server.method_8532());
            for (class_1297 entity : server.entities()) {
                class_1297 copy = entity.method_5667().equals(field_1724.method_5667()) ? field_1724
                    : field_1687.method_8469(entity.method_5628());
                if (copy == null && (copy = entity.method_5864().method_5883(field_1687)) != null) {
                    copy.method_5838(entity.method_5628());
                    field_1687.method_8649(copy);
                }
                if (copy == null) continue;
                copy.method_5814(entity.method_23317(), entity.method_23318(), entity.method_23321());
                copy.method_36456(entity.method_36454());
                copy.method_36457(entity.method_36455());
                copy.field_6011.copy(entity.field_6011);
                if (copy == field_1724 && entity instanceof class_3222 self) {
                    for (class_1268 hand : class_1268.values()) field_1724.method_6122(hand, self.method_5998(hand));
                    field_1724.effects().clear();
                    field_1724.effects().putAll(self.effects());
                }
            }
            field_1687.entities().removeIf(copy -> server.method_8469(copy.method_5628()) == null);
            server.sent.forEach(packet -> packet.accept(field_1687));
        }
        server.sent.clear();
    }

    /** One client tick: the world ticks (entities, then particles), then END_CLIENT_TICK fires. */
    public void method_1574() {
        if (field_1687 != null) field_1687.tickWorld();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
