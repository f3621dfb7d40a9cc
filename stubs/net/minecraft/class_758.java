// Plain stand-in for Minecraft's BackgroundRenderer (class_758): sets the fog distances for the view distance.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public class class_758 {
    /** Sky fog starts at the eye; terrain fog in the last tenth of the view (4 to 64 blocks). */
    public static void method_3211(class_4184 camera, class_4596 fogType, float viewDistance, boolean thickFog, float tickDelta) {
        RenderSystem.setShaderFogStart(fogType == class_4596.field_20945 ? 0.0F
            : viewDistance - class_3532.method_15363(viewDistance / 10.0F, 4.0F, 64.0F));
        RenderSystem.setShaderFogEnd(viewDistance);
    }

    public enum class_4596 {
        field_20945, // FOG_SKY
        field_20946  // FOG_TERRAIN
    }
}
