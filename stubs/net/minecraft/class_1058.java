// Plain stand-in for Minecraft's Sprite (class_1058): a texture in an atlas.
package net.minecraft;

public final class class_1058 {
    /** Host side: the texture it shows. */
    public final class_2960 id;

    public class_1058(class_2960 id) {
        this.id = id;
    }
}
