/*
 * Heals a player who holds use for USE_TICKS ticks. Starting a use is refused at full health;
 * otherwise a sound plays and the hold begins. When the hold completes, the server side restores
 * HEAL health, plays a second sound and spawns particles. Both sides then remove one item. The
 * tooltip always adds one fixed hint line.
 */
package name.modid.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5328;

/**
 * Held use to restore 7 hearts (14 health). The Mysterious Salesman trades it.
 */
public class MedkitItem extends class_1792 {

    /**
     * At 20 ticks per second, 40 ticks gives the two-second hold.
     */
    public static final int USE_TICKS = 40; // 2s hold
    public static final float HEAL = 14f;   // 7 hearts

    public MedkitItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return USE_TICKS;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // Passing here starts no hold and consumes nothing. For example, 20 of 20 health returns
        // at once, while 19 of 20 goes on to start the hold.
        if (player.method_6032() >= player.method_6063())
            return class_1271.method_22431(stack);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_14983, class_3419.field_15248, 1.0f, 0.8f);
        // Starts the hold; the healing happens once the use time completes.
        return class_5328.method_29282(world, player, hand);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Healing, sound and particles run only when field_9236 is false, so the client's copy of
        // this call only shrinks the stack.
        if (!world.field_9236) {
            user.method_6025(HEAL);
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_26980, class_3419.field_15248, 1.2f, 1.2f);
            if (world instanceof class_3218 server) {
                // Six particles, centered 1.2 above the user's position, spread by 0.4 on each
                // axis, with speed 0.
                server.method_14199(class_2398.field_11201, user.method_23317(), user.method_23318() + 1.2,
                    user.method_23321(), 6, 0.4, 0.4, 0.4, 0);
            }
        }
        // Runs on both sides after the server branch. One medkit is used per completed hold, and
        // the same stack object is returned as the use result.
        stack.method_57008(1, user);
        return stack;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context,
                            List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("Hold right-click to heal 7 hearts")
            .method_27692(class_124.field_1080));
    }
}
