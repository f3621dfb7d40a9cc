// Plain stand-in for Minecraft's ItemGroups (class_7706): the keys of the creative tabs the mod fills.
package net.minecraft;

public final class class_7706 {
    public static final class_5321<class_1761> field_40205 = key("spawn_eggs");
    public static final class_5321<class_1761> field_41060 = key("tools_and_utilities");
    public static final class_5321<class_1761> field_41061 = key("food_and_drinks");

    private class_7706() {
    }

    private static class_5321<class_1761> key(String path) {
        return class_5321.method_29179(class_5321.ofRegistry(class_2960.method_60655("minecraft", "item_group")),
            class_2960.method_60655("minecraft", path));
    }
}
