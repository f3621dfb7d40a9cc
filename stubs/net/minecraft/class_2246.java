// Plain stand-in for Minecraft's Blocks (class_2246): the blocks this flat world and the mod use.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air", false);
    public static final class_2248 field_10340 = new class_2248("stone", true);
    public static final class_2248 field_10382 = new class_2248("water", false);
    public static final class_2248 field_31037 = new class_6089();

    private class_2246() {
    }
}
