// Plain stand-in for Minecraft's EntityAttributeInstance (class_1324): a base value and its modifiers.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1324 {
    private double base;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(double base) {
        this.base = base;
    }

    /** The base value raised by every ADD_MULTIPLIED_BASE modifier. */
    public double method_6194() {
        double value = base;
        for (class_1322 modifier : modifiers.values()) value += base * modifier.value();
        return value;
    }

    public void method_55696(class_1322 modifier) {
        modifiers.put(modifier.id(), modifier);
    }

    public boolean method_6200(class_2960 id) {
        return modifiers.remove(id) != null;
    }
}
