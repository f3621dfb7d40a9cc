// Plain stand-in for Minecraft's FeatureRenderer (class_3887): a layer drawn over a living entity's model.
package net.minecraft;

public abstract class class_3887<T extends class_1309, M extends class_583<T>> {
    private final class_922<T, M> field_17155;

    protected class_3887(class_922<T, M> context) {
        this.field_17155 = context;
    }
}
