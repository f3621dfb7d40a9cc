// Plain stand-in for Minecraft's Registries (class_7923): the static registries the mod registers into.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_3414> field_41172 = create("sound_event");
    public static final class_2378<class_1299<?>> field_41177 = create("entity_type");
    /**
     * Typed as a plain registry here, while Minecraft types its item registry as a defaulted one
     * that falls back to air.
     */
    public static final class_2378<class_1792> field_41178 = create("item");
    public static final class_2378<class_1291> field_41174 = create("mob_effect");
    public static final class_2378<class_2396<?>> field_41180 = create("particle_type");
    public static final class_2378<class_9331<?>> field_49658 = create("data_component_type");

    private class_7923() {
    }

    private static <T> class_2378<T> create(String path) {
        return new class_2378<>(class_5321.ofRegistry(class_2960.method_60655("minecraft", path)));
    }
}
