// Plain stand-in for Minecraft's ParticleTypes (class_2398): the vanilla particles the mod spawns.
package net.minecraft;

public final class class_2398 {
    public static final class_2400 field_11201 = new class_2400(false); // HEART
    public static final class_2400 field_11207 = new class_2400(false); // END_ROD
    public static final class_2400 field_11214 = new class_2400(false); // PORTAL
    public static final class_2400 field_11237 = new class_2400(false); // a smoke-like particle
    public static final class_2400 field_17909 = new class_2400(false); // FLASH
    public static final class_2400 field_29644 = new class_2400(false); // a spark-like particle

    private class_2398() {
    }
}
