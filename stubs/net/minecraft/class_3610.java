// Plain stand-in for Minecraft's FluidState (class_3610): no fluid, or a still water source.
package net.minecraft;

public final class class_3610 {
    /** Host side: the two fluid states this world knows. */
    public static final class_3610 EMPTY = new class_3610(false);
    public static final class_3610 WATER = new class_3610(true);

    private final boolean water;

    private class_3610(boolean water) {
        this.water = water;
    }

    public boolean method_15769() {
        return !water;
    }

    public boolean method_15771() {
        return water;
    }
}
