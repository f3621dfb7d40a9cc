// Plain stand-in for Fabric API's SimpleFluidRenderHandler: a fluid drawn with the sprites of the textures it names.
package net.fabricmc.fabric.api.client.render.fluid.v1;

import net.minecraft.class_1058;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3610;

public class SimpleFluidRenderHandler implements FluidRenderHandler {
    public static final class_2960 WATER_STILL = class_2960.method_60655("minecraft", "block/water_still");
    public static final class_2960 WATER_FLOWING = class_2960.method_60655("minecraft", "block/water_flow");
    public static final class_2960 WATER_OVERLAY = class_2960.method_60655("minecraft", "block/water_overlay");

    private final class_1058[] sprites;

    public SimpleFluidRenderHandler(class_2960 still, class_2960 flowing, class_2960 overlay) {
        // Here the sprites exist at once; Fabric's handler fills them only when reloadTextures
        // reads the block atlas.
        sprites = new class_1058[] {new class_1058(still), new class_1058(flowing), new class_1058(overlay)};
    }

    @Override
    public class_1058[] getFluidSprites(class_1920 view, class_2338 pos, class_3610 state) {
        return sprites;
    }
}
