// Plain stand-in for Minecraft's ItemStack (class_1799): an item, a count, components and damage.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private int damage;
    private final Map<class_9331<?>, Object> components;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
        this.components = item == null ? new HashMap<>() : new HashMap<>(item.components);
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public class_1792 method_7909() {
        // An empty stack gives null here, unlike Minecraft, which gives the air item.
        return method_7960() ? null : item;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public void method_57008(int amount, class_1309 entity) {
        if (!(entity instanceof class_1657 player) || !player.method_7337()) method_7934(amount);
    }

    public int method_7914() {
        return item == null ? 64 : item.maxCount;
    }

    public int method_7919() {
        return damage;
    }

    public void method_7974(int damage) {
        // Damage is stored unclamped here, unlike Minecraft, which clamps it between 0 and the
        // stack's maximum damage.
        this.damage = damage;
    }

    public int method_7936() {
        return item == null ? 0 : item.maxDamage;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        return components.containsKey(type) ? (T) components.get(type) : fallback;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) components.put(type, value);
    }

    public class_2561 method_7964() {
        return item.method_7848();
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.components.putAll(components);
        return copy;
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : count + " " + class_7923.field_41178.method_10221(item) + (damage > 0 ? " (damage " + damage + ")" : "");
    }
}
