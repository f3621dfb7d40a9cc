// Plain stand-in for Minecraft's WorldRenderer (class_761): counts its reloads (each redraws every chunk).
package net.minecraft;

public class class_761 {
    /** Host side: how many times it reloaded. */
    public int reloads;

    public void method_3279() {
        reloads++;
    }
}
