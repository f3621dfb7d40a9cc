// Plain stand-in for Minecraft's MobEntity (class_1308): goals from initGoals on the server, ticked with the target
// selector, the goal selector and the navigation; a target, the attacking flag, interaction and an ambient sound.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    private final class_1333 lookControl = new class_1333(this);
    private class_1309 target;
    private boolean attacking;
    private boolean persistent;
    private int ambientSoundTicks;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (!world.field_9236) method_5959();
    }

    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133()
            .method_26868(class_5134.field_23716, 20.0)
            .method_26868(class_5134.field_23719, 0.7)
            .method_26868(class_5134.field_23717, 16.0)
            .method_26868(class_5134.field_23718, 0.0)
            .method_26868(class_5134.field_47761, 0.6);
    }

    protected void method_5959() {
    }

    @Override
    public void method_5773() {
        if (!method_37908().field_9236 && method_5805()) {
            field_6185.tick();
            field_6201.tick();
            navigation.tick();
            // The sound plays exactly every method_5970 ticks here, unlike Minecraft, where each
            // tick draws a random chance that grows once that delay has passed.
            if (++ambientSoundTicks >= method_5970()) {
                ambientSoundTicks = 0;
                method_5783(method_5994(), method_6107(), method_6017());
            }
        }
        super.method_5773();
    }

    public class_1408 method_5942() {
        return navigation;
    }

    public class_1333 method_5988() {
        return lookControl;
    }

    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    public boolean method_6510() {
        return attacking;
    }

    public void method_19540(boolean attacking) {
        this.attacking = attacking;
    }

    public void method_5971() {
        persistent = true;
    }

    public boolean method_5974(double distanceSquared) {
        // Only the persistence flag counts here and the distance is ignored, unlike Minecraft,
        // where this answers true and persistence is checked by its caller.
        return !persistent;
    }

    public int method_5970() {
        return 80;
    }

    protected class_3414 method_5994() {
        return null;
    }

    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }
}
