// Plain stand-in for Minecraft's PlayerEntity (class_1657): a profile, a game mode, an inventory whose selected slot
// is the main hand, stats, and a sleep attempt that asks Fabric's ALLOW_SLEEPING first.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import com.mojang.authlib.GameProfile;

import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;

public abstract class class_1657 extends class_1309 {
    /** Host side: the type players are made with. */
    public static final class_1299<class_1657> TYPE =
        class_1299.class_1300.<class_1657>method_5903((type, world) -> null, class_1311.field_17715)
            .method_17687(0.6f, 1.8f).method_55687(1.62f).method_5905("player");

    private final GameProfile profile;
    private final class_1661 inventory = new class_1661();
    protected class_1934 gameMode = class_1934.field_9215;
    /** Host side: stats counted. */
    public final Map<class_2960, Integer> stats = new HashMap<>();

    protected class_1657(class_1937 world, GameProfile profile) {
        super(TYPE, world);
        this.profile = profile;
        method_5826(profile.getId());
        addAttribute(class_5134.field_23716, 20.0);
        addAttribute(class_5134.field_23719, 0.1);
        method_6033(20.0f);
    }

    public GameProfile method_7334() {
        return profile;
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(profile.getName());
    }

    public boolean method_7337() {
        return gameMode == class_1934.field_9220;
    }

    @Override
    public boolean method_7325() {
        return gameMode == class_1934.field_9219;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.method_7391() : super.method_5998(hand);
    }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) inventory.field_7547.set(0, stack);
        else super.method_6122(hand, stack);
    }

    public void method_7281(class_2960 stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        class_1542 item = new class_1542(method_37908(), method_23317(), method_33571().field_1351 - 0.3, method_23321(), stack);
        method_37908().method_8649(item);
        return item;
    }

    public void method_7353(class_2561 message, boolean overlay) {
    }

    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    /** Host side: shows a merchant's offers. */
    public void showOffers(class_3988 merchant, class_2561 name) {
    }

    /** Host side: tries to sleep; the reason it failed, or null when nothing objected. */
    public class_1658 trySleep(class_2338 pos) {
        return EntitySleepEvents.ALLOW_SLEEPING.invoker().allowSleep(this, pos);
    }

    @Override
    protected void onDied() {
    }

    @Override
    public class_3419 method_5634() {
        return class_3419.field_15248;
    }

    public enum class_1658 {
        field_7532 // OTHER_PROBLEM
    }
}
