// Plain stand-in for Minecraft's LookControl (class_1333): turns the mob to face an entity at once.
package net.minecraft;

public class class_1333 {
    private final class_1308 mob;

    public class_1333(class_1308 mob) {
        this.mob = mob;
    }

    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) {
        class_243 to = entity.method_33571().method_1020(mob.method_33571());
        float yaw = (float) (Math.toDegrees(Math.atan2(to.field_1350, to.field_1352)) - 90.0);
        float pitch = (float) -Math.toDegrees(Math.atan2(to.field_1351, Math.sqrt(to.field_1352 * to.field_1352 + to.field_1350 * to.field_1350)));
        mob.method_36456(yaw);
        mob.method_36457(pitch);
        mob.field_6241 = yaw;
        mob.field_6283 = yaw;
    }
}
