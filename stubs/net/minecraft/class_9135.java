// Plain stand-in for Minecraft's PacketCodecs (class_9135).
package net.minecraft;

public final class class_9135 {
    public static final class_9139<Boolean> field_48547 = new class_9139<>() { };

    private class_9135() {
    }
}
