// Plain stand-in for Minecraft's LivingEntityRenderer (class_922), with FeatureRendererContext folded in:
// a model and the features drawn over it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> {
    protected M field_4737;
    protected final List<class_3887<T, M>> field_4738 = new ArrayList<>();

    public class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.field_4737 = model;
        this.field_4673 = shadowRadius;
    }

    public final boolean method_4046(class_3887<T, M> feature) {
        return field_4738.add(feature);
    }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Unlike the game, which draws the model and each feature, this only records the texture
        // id and the feature list.
        drawn = method_3931(entity) + ", layers " + field_4738;
    }

    protected void method_4042(T entity, class_4587 matrices, float amount) {
    }
}
