// Plain stand-in for Minecraft's ServerPlayNetworkHandler (class_3244): keeps the packets sent to its player.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3244 {
    private final class_3222 player;
    /** Host side: every packet sent. */
    public final List<class_2596<?>> packets = new ArrayList<>();

    public class_3244(class_3222 player) {
        this.player = player;
    }

    public void method_14364(class_2596<?> packet) {
        packets.add(packet);
        if (!(packet instanceof class_5905)) player.receive(packet.toString());
    }
}
