// Plain stand-in for GeckoLib's GeoEntityRenderer: animates the entity's geo model each frame; draws nothing.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class GeoEntityRenderer<T extends class_1297 & GeoEntity> extends class_897<T> {
    protected final DefaultedEntityGeoModel<T> model;
    protected final List<AutoGlowingGeoLayer<T>> renderLayers = new ArrayList<>();

    public GeoEntityRenderer(class_5617.class_5618 renderManager, DefaultedEntityGeoModel<T> model) {
        super(renderManager);
        this.model = model;
    }

    public GeoEntityRenderer<T> addRenderLayer(AutoGlowingGeoLayer<T> renderLayer) {
        renderLayers.add(renderLayer);
        return this;
    }

    public DefaultedEntityGeoModel<T> getGeoModel() {
        return model;
    }

    @Override
    public class_2960 method_3931(T animatable) {
        return model.getTextureResource(animatable);
    }

    @Override
    public void method_3936(T entity, float entityYaw, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight) {
        model.handleAnimations(entity, entity.method_5628(), new AnimationState<>(partialTick));
        // Unlike GeckoLib, which renders the posed bones and each layer, this frame only records
        // the texture id, each controller's animation and the layers.
        StringBuilder frame = new StringBuilder().append(method_3931(entity));
        for (AnimationController<?> controller : entity.getAnimatableInstanceCache().getManagerForId(entity.method_5628())
                .getAnimationControllers().values()) {
            RawAnimation playing = controller.getTriggeredAnimation() != null ? controller.getTriggeredAnimation()
                : controller.getCurrentRawAnimation();
            // Only the first stage's animation name is recorded, even when the raw animation
            // chains several stages.
            frame.append(", ").append(controller.getName()).append(' ')
                .append(playing == null ? "none" : playing.getAnimationStages().get(0).animationName());
        }
        drawn = frame.append(", layers ").append(renderLayers).toString();
    }
}
