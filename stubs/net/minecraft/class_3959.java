// Plain stand-in for Minecraft's RaycastContext (class_3959): a segment and which blocks stop it.
package net.minecraft;

public class class_3959 {
    final class_243 start;
    final class_243 end;

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start;
        this.end = end;
    }

    /** Both shape types stop at solid blocks here; light blocks and water never stop a ray. */
    public enum class_3960 {
        field_17558, // COLLIDER
        field_23142  // VISUAL
    }

    public enum class_242 {
        field_1348 // NONE
    }
}
