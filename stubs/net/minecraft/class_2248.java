// Plain stand-in for Minecraft's Block (class_2248): its states are shared instances, one per set of values.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2248 {
    /** Update flags: notify neighbours and send to clients. */
    public static final int field_31036 = 3;

    /** Host side: the block's id path and whether it is a full solid block. */
    public final String name;
    public final boolean solid;
    private final Map<Map<class_2769<?>, Comparable<?>>, class_2680> states = new HashMap<>();
    private final class_2680 defaultState;

    public class_2248(String name, boolean solid, class_2769<?>... properties) {
        this.name = name;
        this.solid = solid;
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> property : properties) values.put(property, property.defaultValue);
        this.defaultState = state(values);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    /** The one state of this block holding these values. */
    class_2680 state(Map<class_2769<?>, Comparable<?>> values) {
        return states.computeIfAbsent(values, v -> new class_2680(this, v));
    }
}
