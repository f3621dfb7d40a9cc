package name.modid.client.effect;

import name.modid.effect.ModEffects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_3532;

/** Reign of Darkness: thick fog closes in while the client player has the effect, and lifts after it. */
@Environment(EnvType.CLIENT)
public final class ReignOfDarknessFog {
    /** Fog start and end (blocks) once the darkness has closed in. */
    private static final float DARK_START = 0.0F;
    private static final float DARK_END = 6.0F;
    /** How much the fog closes in or lifts each tick: all the way in a second. */
    private static final float STEP = 1.0F / 20.0F;

    /** 0 (clear) to 1 (closed in), now and a tick ago. */
    private static float strength;
    private static float prevStrength;

    private ReignOfDarknessFog() {
    }

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            boolean dark = client.field_1724 != null && client.field_1724.method_6059(ModEffects.REIGN_OF_DARKNESS);
            prevStrength = strength;
            strength = class_3532.method_15363(strength + (dark ? STEP : -STEP), 0.0F, 1.0F);
        });
    }

    /** The fog start the game set, pulled in by the darkness. */
    public static float fogStart(float start, float tickDelta) {
        return closeIn(start, DARK_START, tickDelta);
    }

    /** The fog end the game set, pulled in by the darkness. */
    public static float fogEnd(float end, float tickDelta) {
        return closeIn(end, DARK_END, tickDelta);
    }

    private static float closeIn(float distance, float dark, float tickDelta) {
        float s = class_3532.method_16439(tickDelta, prevStrength, strength);
        // smoothstep: eases in and out
        float eased = s * s * (3.0F - 2.0F * s);
        return class_3532.method_16439(eased, distance, Math.min(distance, dark));
    }
}
