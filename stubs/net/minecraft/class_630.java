// Plain stand-in for Minecraft's ModelPart (class_630): a model part of a layer; it has no cubes here.
package net.minecraft;

public final class class_630 {
    private final class_5601 layer;

    public class_630(class_5601 layer) {
        this.layer = layer;
    }
}
