// Plain stand-in for Minecraft's StatusEffects (class_1294): the vanilla effects the mod gives.
package net.minecraft;

public final class class_1294 {
    public static final class_6880<class_1291> field_5904 = register("speed", class_4081.field_18271);
    public static final class_6880<class_1291> field_5920 = register("wither", class_4081.field_18272);

    private class_1294() {
    }

    private static class_6880<class_1291> register(String path, class_4081 category) {
        // Colour 0 for every effect, unlike Minecraft's own colours.
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60655("minecraft", path),
            new class_1291(category, 0));
    }
}
