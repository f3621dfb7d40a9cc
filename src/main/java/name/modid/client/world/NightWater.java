package name.modid.client.world;

import name.modid.world.NightHunt;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.fabricmc.fabric.api.client.render.fluid.v1.SimpleFluidRenderHandler;
import net.minecraft.class_1163;
import net.minecraft.class_1920;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_638;

import org.jetbrains.annotations.Nullable;

/** Overworld water looks dark during the night hunt, and keeps its biome colour by day. */
@Environment(EnvType.CLIENT)
public final class NightWater {
    /** Water tint at night: near black. */
    private static final int NIGHT_COLOR = 0x0C0E1A;
    /** Water tint by day where no world is at hand: the default (ocean) water colour. */
    private static final int DAY_COLOR = 0x3F76E4;

    /**
     * Starts false, so the first client tick that finds night triggers a rebuild, and a world that
     * starts by day triggers none.
     */
    private static boolean wasNight;

    private NightWater() {
    }

    public static void register() {
        // Fabric makes its own water handler only when resources load, after the client starts: this one has water's textures.
        FluidRenderHandlerRegistry.INSTANCE.register(class_3612.field_15910, class_3612.field_15909, new SimpleFluidRenderHandler(
                SimpleFluidRenderHandler.WATER_STILL, SimpleFluidRenderHandler.WATER_FLOWING, SimpleFluidRenderHandler.WATER_OVERLAY) {
            @Override
            public int getFluidColor(@Nullable class_1920 view, @Nullable class_2338 pos, class_3610 state) {
                // Night is judged from the client's current world, not from the view passed in,
                // which may be null.
                if (isNight(class_310.method_1551().field_1687)) return NIGHT_COLOR;
                // Where no view or position is given, day falls back to the ocean colour;
                // otherwise the biome's colour at that position is used.
                return view != null && pos != null ? class_1163.method_4961(view, pos) : DAY_COLOR;
            }
        });
        // Chunks keep the water colour they were built with: rebuild them when night starts or ends.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            boolean night = isNight(client.field_1687);
            if (night != wasNight) {
                wasNight = night;
                // Runs only on the tick the state flips, so chunks are rebuilt once per change and
                // not every tick.
                client.field_1769.method_3279();
            }
        });
    }

    /**
     * No world, or any dimension but the overworld, is never night.
     */
    private static boolean isNight(@Nullable class_638 world) {
        if (world == null || world.method_27983() != class_1937.field_25179) return false;
        // Time wraps per 24000-tick day, so day two counts the same: 37000 gives 13000, which is
        // inside the window.
        long time = world.method_8532() % 24000L;
        return time >= NightHunt.NIGHT_START && time < NightHunt.SUNRISE;
    }
}
