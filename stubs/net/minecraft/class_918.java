// Plain stand-in for Minecraft's ItemRenderer (class_918): the item-drawing method the mod's mixin targets; draws nothing.
package net.minecraft;

public class class_918 {
    public void method_23179(class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices,
                             class_4597 vertexConsumers, int light, int overlay, class_1087 model) {
    }
}
