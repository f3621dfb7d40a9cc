// Plain stand-in for Minecraft's SoundCategory (class_3419).
package net.minecraft;

public enum class_3419 {
    field_15248, // PLAYERS
    field_15251, // HOSTILE
    field_15254, // NEUTRAL
    field_15256  // AMBIENT
}
