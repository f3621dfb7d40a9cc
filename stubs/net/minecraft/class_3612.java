// Plain stand-in for Minecraft's Fluids (class_3612): the water fluids.
package net.minecraft;

public final class class_3612 {
    public static final class_3611 field_15910 = new class_3611(); // WATER
    public static final class_3611 field_15909 = new class_3611(); // FLOWING_WATER

    private class_3612() {
    }
}
