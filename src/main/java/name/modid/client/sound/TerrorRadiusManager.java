package name.modid.client.sound;

import name.modid.entity.DrimmEntity;
import name.modid.entity.ModEntities;
import name.modid.sound.ModSounds;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1109;
import net.minecraft.class_1144;
import net.minecraft.class_238;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;

/** Terror-radius music: the nearer the closest visible Drimm, the more intense the layer that plays. */
@Environment(EnvType.CLIENT)
public final class TerrorRadiusManager {
    /** Blocks per layer: layer 4 within 12 blocks of Drimm, down to layer 1 out to 48. */
    private static final double LAYER_WIDTH = 12.0;
    private static final double RANGE = LAYER_WIDTH * ModSounds.TERROR_RADIUS.length;

    /** The track playing and its layer (0: none). */
    @Nullable
    private static class_1109 playing;
    private static int layer;

    private TerrorRadiusManager() {
    }

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(TerrorRadiusManager::tick);
    }

    private static void tick(class_310 client) {
        int next = layerFor(client);
        class_1144 sounds = client.method_1483();
        // Music plays once: a track that has ended starts again.
        if (next == layer && (playing == null || sounds.method_4877(playing))) return;
        if (playing != null) sounds.method_4870(playing);
        layer = next;
        playing = next == 0 ? null : class_1109.method_4759(ModSounds.TERROR_RADIUS[next - 1]);
        if (playing != null) sounds.method_4873(playing);
    }

    private static int layerFor(class_310 client) {
        class_746 player = client.field_1724;
        if (client.field_1687 == null || player == null) return 0;
        double nearest = RANGE;
        class_238 around = player.method_5829().method_1009(RANGE, RANGE, RANGE);
        for (DrimmEntity drimm : client.field_1687.method_18023(ModEntities.DRIMM, around,
                d -> d.method_5805() && !d.isVanished())) {
            nearest = Math.min(nearest, player.method_5739(drimm));
        }
        return nearest < RANGE ? ModSounds.TERROR_RADIUS.length - (int) (nearest / LAYER_WIDTH) : 0;
    }
}
