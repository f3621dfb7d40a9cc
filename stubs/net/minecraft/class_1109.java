// Plain stand-in for Minecraft's PositionedSoundInstance (class_1109), with SoundInstance folded in: a sound to play.
package net.minecraft;

public class class_1109 {
    private final class_2960 id;

    private class_1109(class_2960 id) {
        this.id = id;
    }

    /** Music: plays once, not tied to a position. */
    public static class_1109 method_4759(class_3414 sound) {
        return new class_1109(sound.method_14833());
    }

    public class_2960 method_4775() {
        return id;
    }
}
