// Plain stand-in for Minecraft's Items (class_1802): the vanilla items the mod trades and rewards.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8477 = register("diamond");
    public static final class_1792 field_8695 = register("gold_ingot");
    public static final class_1792 field_8620 = register("iron_ingot");
    /**
     * Netherite items get plain settings here; in Minecraft they are fireproof.
     */
    public static final class_1792 field_22020 = register("netherite_ingot");
    public static final class_1792 field_22021 = register("netherite_scrap");

    private class_1802() {
    }

    private static class_1792 register(String path) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path),
            new class_1792(new class_1792.class_1793()));
    }
}
