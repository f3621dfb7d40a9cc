// Plain stand-in for GeckoLib's AutoGlowingGeoLayer: draws the parts of a model's texture marked to glow.
package software.bernie.geckolib.renderer.layer;

import net.minecraft.class_1297;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * No render method here, unlike GeckoLib's layer.
 */
public class AutoGlowingGeoLayer<T extends class_1297 & GeoEntity> {
    protected final GeoEntityRenderer<T> renderer;

    public AutoGlowingGeoLayer(GeoEntityRenderer<T> renderer) {
        this.renderer = renderer;
    }

    @Override
    public String toString() {
        return "glowing parts";
    }
}
