// Plain stand-in for Minecraft's Camera (class_4184): the point of view.
package net.minecraft;

public class class_4184 {
}
