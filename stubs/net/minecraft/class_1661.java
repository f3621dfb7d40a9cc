// Plain stand-in for Minecraft's PlayerInventory (class_1661): 36 slots; slot 0 is the selected one (the main hand).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {
    public final List<class_1799> field_7547 = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));

    public class_1799 method_7391() {
        return field_7547.get(0);
    }

    /** Merges into stacks of the same item first, then fills empty slots; true when all of it fit. */
    public boolean method_7394(class_1799 stack) {
        for (class_1799 slot : field_7547) {
            if (stack.method_7960()) return true;
            if (!slot.method_7960() && slot.method_7909() == stack.method_7909() && slot.method_7914() > 1) {
                int moved = Math.min(stack.method_7947(), slot.method_7914() - slot.method_7947());
                slot.method_7939(slot.method_7947() + moved);
                stack.method_7934(moved);
            }
        }
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
            if (field_7547.get(i).method_7960()) {
                field_7547.set(i, stack.method_7972());
                stack.method_7939(0);
            }
        }
        return stack.method_7960();
    }

    /** Host side: how many of the item the inventory holds. */
    public int count(class_1792 item) {
        int count = 0;
        for (class_1799 slot : field_7547) {
            if (slot.method_31574(item)) count += slot.method_7947();
        }
        return count;
    }

    /** Host side: takes {@code amount} of the item, or nothing when there is not enough. */
    public boolean remove(class_1792 item, int amount) {
        if (count(item) < amount) return false;
        for (class_1799 slot : field_7547) {
            if (slot.method_31574(item)) {
                int taken = Math.min(amount, slot.method_7947());
                slot.method_7934(taken);
                amount -= taken;
            }
        }
        return true;
    }
}
