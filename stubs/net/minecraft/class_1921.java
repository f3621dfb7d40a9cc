// Plain stand-in for Minecraft's RenderLayer (class_1921): how a texture is drawn.
package net.minecraft;

public final class class_1921 {
    private final class_2960 texture;

    private class_1921(class_2960 texture) {
        this.texture = texture;
    }

    /** Drawn glowing, unlit. */
    public static class_1921 method_23026(class_2960 texture) {
        return new class_1921(texture);
    }

    @Override
    public String toString() {
        return texture.toString();
    }
}
