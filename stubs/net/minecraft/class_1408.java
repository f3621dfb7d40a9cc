// Plain stand-in for Minecraft's EntityNavigation (class_1408): walks straight toward the entity it was told to follow.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_1297 following;
    private double speed;

    public class_1408(class_1308 mob) {
        this.mob = mob;
    }

    public boolean method_6335(class_1297 entity, double speed) {
        this.following = entity;
        this.speed = speed;
        return true;
    }

    public void method_6340() {
        following = null;
    }

    /** Host side: one step toward the followed entity at speed x movement speed. */
    public void tick() {
        if (following == null) return;
        double dx = following.method_23317() - mob.method_23317();
        double dz = following.method_23321() - mob.method_23321();
        double distance = Math.sqrt(dx * dx + dz * dz);
        if (distance < 0.5 || following.method_31481()) {
            following = null;
            return;
        }
        double step = speed * mob.attributeValue(class_5134.field_23719, 0.1);
        mob.method_18800(dx / distance * step, mob.method_18798().field_1351, dz / distance * step);
        float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
        mob.method_36456(yaw);
        mob.field_6283 = yaw;
    }
}
