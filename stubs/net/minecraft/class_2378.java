// Plain stand-in for Minecraft's Registry (class_2378): a map from Identifier to value.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> entries = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        method_47985(registry, id, value);
        return value;
    }

    public static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T value) {
        // Only a repeated id throws; a repeated value is accepted, though Minecraft rejects it,
        // and this registry never freezes.
        if (registry.entries.containsKey(id)) throw new IllegalStateException("Duplicate registration: " + id);
        class_6880.class_6883<T> entry = new class_6880.class_6883<>(class_5321.method_29179(registry.key, id), value);
        registry.entries.put(id, entry);
        registry.ids.put(value, id);
        return entry;
    }

    public T method_10223(class_2960 id) {
        class_6880.class_6883<T> entry = entries.get(id);
        return entry == null ? null : entry.comp_349();
    }

    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    public class_6880.class_6883<T> method_40290(class_5321<T> key) {
        class_6880.class_6883<T> entry = entries.get(key.method_29177());
        if (entry == null) throw new IllegalStateException("Missing key in " + this.key + ": " + key);
        return entry;
    }
}
