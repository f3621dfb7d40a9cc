// Plain stand-in for Minecraft's StopFollowingCustomerGoal (class_1390): a vanilla goal the mod adds; it never starts here.
package net.minecraft;

public class class_1390 extends class_1352 {
    public class_1390(class_3988 merchant) {
    }

    @Override
    public boolean method_6264() {
        return false;
    }
}
