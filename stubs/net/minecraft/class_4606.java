// Plain stand-in for Minecraft's EyesFeatureRenderer (class_4606): glowing eyes drawn with their own render layer.
package net.minecraft;

public abstract class class_4606<T extends class_1309, M extends class_583<T>> extends class_3887<T, M> {
    protected class_4606(class_922<T, M> context) {
        super(context);
    }

    public abstract class_1921 method_23193();

    @Override
    public String toString() {
        return "eyes " + method_23193();
    }
}
