// Plain stand-in for Minecraft's MathHelper (class_3532).
package net.minecraft;

public final class class_3532 {
    public static final float field_29847 = (float) (Math.PI / 180.0);
    public static final float field_29848 = 180.0F / (float) Math.PI;

    private class_3532() {
    }

    /**
     * Exact Math.sin and Math.cos here; Minecraft's MathHelper reads a lookup table, giving
     * slightly different values.
     */
    public static float method_15374(float radians) {
        return (float) Math.sin(radians);
    }

    public static float method_15362(float radians) {
        return (float) Math.cos(radians);
    }

    public static double method_15349(double y, double x) {
        return Math.atan2(y, x);
    }

    public static int method_15357(double value) {
        return (int) Math.floor(value);
    }

    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }
}
