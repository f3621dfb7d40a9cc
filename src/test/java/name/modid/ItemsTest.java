/*
 * Exercises the medkit and the flashlight through the item's own use call. use() writes the
 * returned stack back to the hand, so spent medkits and a dead flashlight show there, and ticks
 * then check timed healing, battery drain and the beam's temporary blocks.
 */
package name.modid;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import name.modid.item.ModComponents;
import name.modid.item.ModItems;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

/** The medkit (job 12), the flashlight (job 13) and its beams (job 14). */
class ItemsTest extends ServerTest {
    private static final class_1268 MAIN = class_1268.field_5808;

    private class_3222 holding(class_1792 item, int n) {
        class_3222 p = join("player1");
        p.method_6122(MAIN, new class_1799(item, n));
        return p;
    }

    private class_1269 use(class_3222 p) {
        class_1271<class_1799> r = p.method_6047().method_7909().method_7836(world, p, MAIN);
        p.method_6122(MAIN, r.method_5466());
        return r.method_5467();
    }

    @Test
    void medkitHealsSevenHeartsAfterTwoSecondsNotAtFullHealth() {
        class_3222 p = holding(ModItems.MEDKIT, 2);
        // At full health the medkit is refused and nothing is left in use.
        assertEquals(class_1269.field_5814, use(p));
        assertEquals(0, p.method_6014());
        // From 4 health the heal lands on exactly tick 40, adds 14 and spends one medkit.
        p.method_6033(4);
        use(p);
        tick(39);
        assertEquals(4, p.method_6032());
        tick(1);
        assertEquals(18, p.method_6032());
        assertEquals(1, p.method_6047().method_7947());
        // From 18 health the heal stops at 20 and empties the hand.
        use(p);
        tick(40);
        assertEquals(20, p.method_6032());
        assertTrue(p.method_6047().method_7960());
    }

    /**
     * Joins the first two tooltip lines, the on/off state and then the battery.
     */
    private static String tooltip(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        stack.method_7909().method_7851(stack, null, lines, null);
        return lines.get(0).getString() + " " + lines.get(1).getString();
    }

    @Test
    void flashlightTogglesAndDrainsItsBatteryWhileOn() {
        class_3222 p = holding(ModItems.FLASHLIGHT, 1);
        class_1799 f = p.method_6047();
        assertEquals("Off Battery: 30s", tooltip(f));
        assertFalse(f.method_7909().method_31567(f));
        use(p);
        assertTrue(f.method_57825(ModComponents.FLASHLIGHT_ON, false));
        assertTrue(got(p, "actionbar: Flashlight on"));
        assertTrue(f.method_7909().method_31567(f));
        // The battery counts whole seconds of 20 ticks: 40 lit ticks take it from 30s to 28s, and
        // unlit ticks take nothing.
        tick(40);
        assertEquals("On Battery: 28s", tooltip(f));
        use(p);
        assertTrue(got(p, "actionbar: Flashlight off"));
        assertFalse(f.method_57825(ModComponents.FLASHLIGHT_ON, true));
        assertFalse(f.method_7909().method_31567(f));
        tick(40);
        assertEquals("Off Battery: 28s", tooltip(f));
        // Relit with 28s, which is 560 ticks: the flicker warning arrives between ticks 441 and
        // 460, when 120 to 100 ticks remain, and the flashlight dies and leaves the hand exactly
        // on tick 560.
        use(p);
        tick(440);
        assertFalse(got(p, "flickering"));
        tick(20);
        assertTrue(got(p, "actionbar: Your flashlight is flickering..."));
        tick(99);
        assertFalse(got(p, "died") || f.method_7960());
        tick(1);
        assertTrue(got(p, "actionbar: Your flashlight died.") && f.method_7960());
    }

    @Test
    void beamLightsWhereTheAimStopsAndCleansUp() {
        class_3222 p = holding(ModItems.FLASHLIGHT, 1);
        class_2338 tip = new class_2338(0, 64, 2), next = new class_2338(0, 64, 3);
        class_2680 w = class_2246.field_10382.method_9564();
        // Aimed at pitch 30 from z 0.5, the beam stops at tip, where w is swapped for a block with
        // 15 on field_31187 and field_12508 set. Stepping to z 1.5 moves the beam to next and
        // restores exactly w at tip.
        world.method_8652(tip, w, 3);
        use(p);
        p.method_14251(world, 0.5, 64, 0.5, 0, 30);
        tick(1);
        assertEquals(15, world.method_8320(tip).method_11654(class_6089.field_31187));
        assertTrue(world.method_8320(tip).method_11654(class_2741.field_12508));
        p.method_14251(world, 0.5, 64, 1.5, 0, 30);
        tick(1);
        assertSame(w, world.method_8320(tip));
        assertFalse(world.method_8320(next).method_11654(class_2741.field_12508));
        // Switching off removes the beam's block at next and leaves air.
        use(p);
        tick(1);
        assertTrue(world.method_8320(next).method_26215());
        use(p);
        tick(1);
        // Aimed at tip again, the beam puts field_31037 there and leaves the field_10340 at next
        // alone. Stopping the server puts w back at tip.
        world.method_8652(next, class_2246.field_10340.method_9564(), 3);
        p.method_14251(world, 0.5, 64, 0.5, 0, 30);
        tick(1);
        assertTrue(world.method_8320(next).method_27852(class_2246.field_10340));
        assertTrue(world.method_8320(tip).method_27852(class_2246.field_31037));
        server.stop();
        assertSame(w, world.method_8320(tip));
    }
}
