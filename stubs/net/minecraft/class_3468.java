// Plain stand-in for Minecraft's Stats (class_3468): the custom stat the mod counts.
package net.minecraft;

public final class class_3468 {
    public static final class_2960 field_15384 = class_2960.method_60655("minecraft", "talked_to_villager");

    private class_3468() {
    }
}
