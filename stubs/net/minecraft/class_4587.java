// Plain stand-in for Minecraft's MatrixStack (class_4587): transforms for drawing; nothing is drawn here.
package net.minecraft;

public class class_4587 {
    public void method_22905(float x, float y, float z) {
    }
}
