// Plain stand-in for Minecraft's SoundManager (class_1144): keeps the sounds that play until they are stopped.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    /** Host side: the sounds playing now, oldest first. */
    public final List<class_1109> playing = new ArrayList<>();

    public void method_4873(class_1109 sound) {
        playing.add(sound);
    }

    public void method_4870(class_1109 sound) {
        playing.remove(sound);
    }

    public boolean method_4877(class_1109 sound) {
        return playing.contains(sound);
    }
}
