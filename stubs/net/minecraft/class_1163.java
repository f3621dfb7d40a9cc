// Plain stand-in for Minecraft's BiomeColors (class_1163): the tints a biome gives blocks and fluids.
package net.minecraft;

public final class class_1163 {
    /** Water colour of plains, the one biome of this host's world. */
    private static final int PLAINS_WATER_COLOR = 0x3F76E4;

    private class_1163() {
    }

    public static int method_4961(class_1920 view, class_2338 pos) {
        // Always the plains colour, whatever pos; Minecraft blends nearby biomes' water colours.
        return PLAINS_WATER_COLOR;
    }
}
