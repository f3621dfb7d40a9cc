package name.modid.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * The Mysterious Salesman's flashlight. Right-click toggles it.
 *
 * It runs on a battery stored as durability, one point per second of use.
 * A warning shows five seconds before it runs out, and when the battery is
 * empty the item is used up.
 */
public class FlashlightItem extends class_1792 {

    /** Battery capacity in seconds of use. */
    public static final int BATTERY_SECONDS = 30;

    public FlashlightItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public static boolean isOn(class_1799 stack) {
        return stack.method_7909() instanceof FlashlightItem
            && stack.method_57825(ModComponents.FLASHLIGHT_ON, false);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (!world.field_9236) {
            boolean on = !isOn(stack);
            stack.method_57379(ModComponents.FLASHLIGHT_ON, on);
            // Click sound, pitched up when switching on.
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14962, class_3419.field_15248,
                0.5f, on ? 1.4f : 1.0f);
            player.method_7353(class_2561.method_43470(on ? "Flashlight on" : "Flashlight off")
                .method_27692(on ? class_124.field_1054 : class_124.field_1080), true);
        }
        return class_1271.method_29237(stack, world.method_8608());
    }

    /**
     * Uses up one second of battery. Returns false when the battery just died
     * and the item was used up.
     */
    public static boolean drainBattery(class_3222 player, class_1799 stack) {
        int used = stack.method_7919() + 1;
        if (used < stack.method_7936()) {
            stack.method_7974(used);
            if (stack.method_7936() - used == 5) {
                player.method_7353(class_2561.method_43470("Your flashlight is flickering...")
                    .method_27692(class_124.field_1065), true);
            }
            return true;
        }
        // Battery empty: the flashlight is used up.
        stack.method_7934(1);
        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_15075, class_3419.field_15248, 0.8f, 1.2f);
        player.method_7353(class_2561.method_43470("Your flashlight died.")
            .method_27692(class_124.field_1061), true);
        return false;
    }

    // Keeps the hand from replaying the equip animation whenever the battery
    // or the on/off state of the stack changes.
    @Override
    public boolean allowComponentsUpdateAnimation(class_1657 player, class_1268 hand,
                                                  class_1799 oldStack, class_1799 newStack) {
        return false;
    }

    // The battery bar only shows while the light is on.
    @Override
    public boolean method_31567(class_1799 stack) {
        return isOn(stack);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context,
                            List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470(isOn(stack) ? "On" : "Off")
            .method_27692(isOn(stack) ? class_124.field_1054 : class_124.field_1063));
        int left = stack.method_7936() - stack.method_7919();
        tooltip.add(class_2561.method_43470("Battery: " + left + "s")
            .method_27692(left <= 5 ? class_124.field_1061 : class_124.field_1080));
        tooltip.add(class_2561.method_43470("Right-click to toggle").method_27692(class_124.field_1080));
    }
}
