/*
 * Pulls the shader fog in for Reign of Darkness: at the tail of class_758's method_3211, after the
 * game has set the fog, it reads the start and end back and writes ReignOfDarknessFog's blended
 * values in their place.
 */
package name.modid.client.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import name.modid.client.effect.ReignOfDarknessFog;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4184;
import net.minecraft.class_758;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_758.class)
public abstract class BackgroundRendererMixin {
    @Inject(method = "method_3211", at = @At("TAIL"))
    private static void drimm$darknessFog(class_4184 camera, class_758.class_4596 fogType, float viewDistance,
                                          boolean thickFog, float tickDelta, CallbackInfo ci) {
        // With the game's fog at 150 to 192 and the effect fully closed in, start becomes min(150,
        // 0) = 0 and end becomes min(192, 6) = 6; halfway it is 99 for the end.
        RenderSystem.setShaderFogStart(ReignOfDarknessFog.fogStart(RenderSystem.getShaderFogStart(), tickDelta));
        RenderSystem.setShaderFogEnd(ReignOfDarknessFog.fogEnd(RenderSystem.getShaderFogEnd(), tickDelta));
    }
}
