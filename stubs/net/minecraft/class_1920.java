// Plain stand-in for Minecraft's BlockRenderView (class_1920): a view of the world that blocks and fluids are drawn from.
package net.minecraft;

public interface class_1920 {
}
