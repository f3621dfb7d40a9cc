// Plain stand-in for Minecraft's EntityModelLayers (class_5602): the model layers the mod uses.
package net.minecraft;

public final class class_5602 {
    public static final class_5601 field_27627 = new class_5601(class_2960.method_60655("minecraft", "villager"), "main");

    private class_5602() {
    }
}
