// Plain stand-in for Minecraft's LightBlock (class_6089): an invisible block that gives off light.
package net.minecraft;

public class class_6089 extends class_2248 {
    public static final class_2769<Integer> field_31187 = new class_2769<>("level", 15);

    public class_6089() {
        super("light", false, field_31187, class_2741.field_12508);
    }
}
