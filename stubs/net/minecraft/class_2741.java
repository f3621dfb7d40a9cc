// Plain stand-in for Minecraft's Properties (class_2741).
package net.minecraft;

public final class class_2741 {
    public static final class_2769<Boolean> field_12508 = new class_2769<>("waterlogged", false);

    private class_2741() {
    }
}
