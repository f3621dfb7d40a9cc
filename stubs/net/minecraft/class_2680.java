// Plain stand-in for Minecraft's BlockState (class_2680), with AbstractBlockState folded in.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException(property + " is not a property of " + block.name);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        method_11654(property);
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return block.state(changed);
    }

    public boolean method_26215() {
        return block == class_2246.field_10124;
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    /** Water, and a waterlogged block, hold a still water source. */
    public class_3610 method_26227() {
        // Any water block counts as a still source whatever its level, and other fluids give
        // empty.
        boolean water = block == class_2246.field_10382
            || (values.containsKey(class_2741.field_12508) && (Boolean) values.get(class_2741.field_12508));
        return water ? class_3610.WATER : class_3610.EMPTY;
    }

    public boolean method_26206(class_1937 world, class_2338 pos, class_2350 direction) {
        // The block's solid flag decides; world, position and face, which Minecraft uses, are
        // ignored.
        return block.solid;
    }

    @Override
    public String toString() {
        return block.name + (values.isEmpty() ? "" : values.toString());
    }
}
