// Plain stand-in for Minecraft's TooltipType (class_1836).
package net.minecraft;

public interface class_1836 {
}
