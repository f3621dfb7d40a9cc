// Plain stand-in for Minecraft's EntityRenderer (class_897): draws nothing.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected float field_4673;
    /** Host side: what the last frame drew, or null when it drew nothing. */
    public String drawn;

    protected class_897(class_5617.class_5618 context) {
    }

    public abstract class_2960 method_3931(T entity);

    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }
}
