// Plain stand-in for Minecraft's LookAtCustomerGoal (class_1364): a vanilla goal the mod adds; it never starts here.
package net.minecraft;

public class class_1364 extends class_1352 {
    public class_1364(class_3988 merchant) {
    }

    @Override
    public boolean method_6264() {
        return false;
    }
}
