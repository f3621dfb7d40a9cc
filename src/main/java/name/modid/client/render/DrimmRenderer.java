/*
 * Renders the Drimm through GeckoLib with DrimmModel, adds a glowing layer and sets field_4673 to
 * 0.8. It draws nothing on frames where the entity reports itself vanished.
 */
package name.modid.client.render;

import name.modid.entity.DrimmEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

@Environment(EnvType.CLIENT)
public class DrimmRenderer extends GeoEntityRenderer<DrimmEntity> {
    public DrimmRenderer(class_5617.class_5618 context) {
        super(context, new DrimmModel());
        this.field_4673 = 0.8F;
        this.addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }

    @Override
    public void method_3936(DrimmEntity entity, float entityYaw, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight) {
        // Returning before super skips the model and every added layer, including the glow layer.
        if (entity.isVanished()) return;
        super.method_3936(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }
}
