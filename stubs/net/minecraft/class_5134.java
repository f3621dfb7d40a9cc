// Plain stand-in for Minecraft's EntityAttributes (class_5134): the attributes the mod sets.
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_1320> field_23716 = of("generic.max_health");
    public static final class_6880<class_1320> field_23717 = of("generic.follow_range");
    public static final class_6880<class_1320> field_23718 = of("generic.knockback_resistance");
    public static final class_6880<class_1320> field_23719 = of("generic.movement_speed");
    public static final class_6880<class_1320> field_23721 = of("generic.attack_damage");
    public static final class_6880<class_1320> field_47761 = of("generic.step_height");

    private class_5134() {
    }

    /**
     * Built directly and registered nowhere, unlike Minecraft's entries, which sit in the
     * attribute registry.
     */
    private static class_6880<class_1320> of(String path) {
        return new class_6880.class_6883<>(class_5321.method_29179(class_5321.ofRegistry(
            class_2960.method_60655("minecraft", "attribute")), class_2960.method_60655("minecraft", path)),
            new class_1320());
    }
}
