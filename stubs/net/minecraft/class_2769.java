// Plain stand-in for Minecraft's block state Property (class_2769), standing for its boolean and int kinds too.
package net.minecraft;

public class class_2769<T extends Comparable<T>> {
    private final String name;
    /** Host side: the value a block's default state holds. */
    final T defaultValue;

    public class_2769(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public String toString() {
        return name;
    }
}
