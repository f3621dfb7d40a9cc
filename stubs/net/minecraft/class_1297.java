// Plain stand-in for Minecraft's Entity (class_1297): position, rotation, velocity with gravity and a ground stop,
// a box from its type, command tags, a custom name and a data tracker.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class class_1297 {
    private final class_1299<?> type;
    private class_1937 world;
    public int field_6012;
    public double field_6014;
    public double field_6036;
    public double field_5969;
    public boolean field_6007;
    public boolean field_5952;
    public final class_5819 field_5974 = new class_5819();
    protected final class_2945 field_6011;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private class_243 velocity = new class_243(0, 0, 0);
    private class_238 box;
    private boolean removed;
    private UUID uuid = UUID.randomUUID();
    private static int nextId;
    private int id = ++nextId;
    private final Set<String> commandTags = new HashSet<>();
    private class_2561 customName;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222();
        method_5693(builder);
        this.field_6011 = builder.method_56914();
        method_5814(0, 0, 0);
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    /** Host side: moves the entity to another world object. */
    public void setWorld(class_1937 world) {
        this.world = world;
    }

    public class_5819 method_59922() {
        return field_5974;
    }

    public UUID method_5667() {
        return uuid;
    }

    public int method_5628() {
        return id;
    }

    public void method_5838(int id) {
        this.id = id;
    }

    public void method_5826(UUID uuid) {
        this.uuid = uuid;
    }

    /** One tick: remembers the last position, then moves by the velocity with gravity and friction. */
    public void method_5773() {
        field_6014 = x;
        field_6036 = y;
        field_5969 = z;
        field_6012++;
        // Unlike Minecraft's Entity, whose tick leaves movement to subclasses, this stub moves
        // every entity itself: gravity of 0.08 a tick (0.02 in water), a stop against whatever
        // blocks the new box, then drag of 0.91 in air, 0.546 on ground and 0.8 in water.
        boolean water = method_5799();
        velocity = velocity.method_1031(0, water ? -0.02 : -0.08, 0);
        double nx = x + velocity.field_1352;
        double nz = z + velocity.field_1350;
        if (!world.method_18026(box.method_989(velocity.field_1352, 0, 0))) nx = x;
        if (!world.method_18026(box.method_989(0, 0, velocity.field_1350))) nz = z;
        double ny = y + velocity.field_1351;
        class_4048 dims = method_18377(method_18376());
        field_5952 = false;
        if (!world.method_18026(dims.method_30231(nx, ny, nz))) {
            if (velocity.field_1351 < 0) {
                ny = Math.floor(ny) + 1;
                while (!world.method_18026(dims.method_30231(nx, ny, nz)) && ny < y + 1) ny++;
                field_5952 = true;
            } else {
                ny = y;
            }
            velocity = new class_243(velocity.field_1352, 0, velocity.field_1350);
        }
        method_5814(nx, ny, nz);
        double drag = water ? 0.8 : field_5952 ? 0.546 : 0.91;
        velocity = new class_243(velocity.field_1352 * drag, velocity.field_1351 * (water ? 0.8 : 0.98), velocity.field_1350 * drag);
        field_6007 = false;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.box = method_18377(method_18376()).method_30231(x, y, z);
    }

    public void method_5859(double x, double y, double z) {
        method_5814(x, y, z);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    public class_243 method_33571() {
        return new class_243(x, y + method_18377(method_18376()).eyeHeight(), z);
    }

    public class_238 method_5829() {
        return box;
    }

    public class_4050 method_18376() {
        return class_4050.field_18076;
    }

    public class_4048 method_18377(class_4050 pose) {
        return type.method_18386();
    }

    public float method_36454() {
        return yaw;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public float method_5791() {
        return 0.0f;
    }

    /** The unit vector of where the entity looks, from its pitch and yaw in degrees. */
    public class_243 method_5828(float tickDelta) {
        float p = pitch * 0.017453292F;
        float w = -yaw * 0.017453292F;
        float cosP = class_3532.method_15362(p);
        return new class_243(class_3532.method_15374(w) * cosP, -class_3532.method_15374(p), class_3532.method_15362(w) * cosP);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        this.velocity = new class_243(x, y, z);
    }

    public boolean method_24828() {
        return field_5952;
    }

    /**
     * Tests the box against water on each call, where Minecraft reads a flag its tick keeps.
     */
    public boolean method_5799() {
        return world.containsWater(box);
    }

    public float method_5739(class_1297 other) {
        return (float) Math.sqrt(method_5858(other));
    }

    public double method_5858(class_1297 other) {
        return method_5707(other.method_19538());
    }

    public double method_5707(class_243 pos) {
        return method_19538().method_1025(pos);
    }

    public Set<String> method_5752() {
        return commandTags;
    }

    public boolean method_5780(String tag) {
        return commandTags.add(tag);
    }

    public boolean method_5738(String tag) {
        return commandTags.remove(tag);
    }

    public void method_5665(class_2561 name) {
        this.customName = name;
    }

    /**
     * An empty body: Minecraft keeps this flag in the data tracker, so here it changes nothing.
     */
    public void method_5880(boolean visible) {
    }

    public class_2561 method_5477() {
        return customName != null ? customName : class_2561.method_43470(type.name());
    }

    public class_2561 method_5476() {
        return method_5477();
    }

    public boolean method_5805() {
        return !removed;
    }

    public void method_31472() {
        removed = true;
    }

    public boolean method_31481() {
        return removed;
    }

    /**
     * Fixed at false, where Minecraft reads the invisible flag.
     */
    public boolean method_5767() {
        return false;
    }

    public boolean method_7325() {
        return false;
    }

    public boolean method_5863() {
        return !removed;
    }

    public boolean method_5810() {
        return false;
    }

    public boolean method_5732() {
        return true;
    }

    public boolean method_49108() {
        return method_5863();
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public class_3419 method_5634() {
        return class_3419.field_15254;
    }

    /**
     * Plays even for a silent entity; Minecraft's Entity plays nothing then.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.method_43128(null, x, y, z, sound, method_5634(), volume, pitch);
    }
}
