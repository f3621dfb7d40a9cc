// Plain stand-in for Fabric API's FluidRenderHandlerRegistry: the render handler of each fluid; water's is built in
// and tints it with the biome's water colour.
package net.fabricmc.fabric.api.client.render.fluid.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1058;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3612;

public final class FluidRenderHandlerRegistry {
    public static final FluidRenderHandlerRegistry INSTANCE = new FluidRenderHandlerRegistry();
    /** Water colour of plains, the one biome of this host's world. */
    private static final int BIOME_WATER_COLOR = 0x3F76E4;

    private final Map<class_3611, FluidRenderHandler> handlers = new HashMap<>();

    private FluidRenderHandlerRegistry() {
        class_1058[] water = {
            new class_1058(class_2960.method_60655("minecraft", "block/water_still")),
            new class_1058(class_2960.method_60655("minecraft", "block/water_flow"))
        };
        register(class_3612.field_15910, class_3612.field_15909, new FluidRenderHandler() {
            @Override
            public class_1058[] getFluidSprites(class_1920 view, class_2338 pos, class_3610 state) {
                return water;
            }

            @Override
            public int getFluidColor(class_1920 view, class_2338 pos, class_3610 state) {
                return BIOME_WATER_COLOR;
            }
        });
    }

    public FluidRenderHandler get(class_3611 fluid) {
        return handlers.get(fluid);
    }

    public void register(class_3611 still, class_3611 flowing, FluidRenderHandler handler) {
        handlers.put(still, handler);
        handlers.put(flowing, handler);
    }
}
