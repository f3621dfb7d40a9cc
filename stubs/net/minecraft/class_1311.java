// Plain stand-in for Minecraft's SpawnGroup (class_1311).
package net.minecraft;

public enum class_1311 {
    field_6302,  // MONSTER
    field_17715  // MISC
}
