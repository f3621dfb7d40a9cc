// Plain stand-in for Minecraft's PacketCodec (class_9139): how a value crosses the network.
package net.minecraft;

public interface class_9139<T> {
}
