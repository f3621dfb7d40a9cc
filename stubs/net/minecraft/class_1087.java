// Plain stand-in for Minecraft's BakedModel (class_1087): a model ready to draw; nothing is drawn here.
package net.minecraft;

public interface class_1087 {
}
