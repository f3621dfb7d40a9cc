// Plain stand-in for Minecraft's EntityAttribute (class_1320): an attribute that entities hold values of.
package net.minecraft;

public class class_1320 {
}
