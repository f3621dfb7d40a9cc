// Plain stand-in for Minecraft's Fluid (class_3611).
package net.minecraft;

public class class_3611 {
}
