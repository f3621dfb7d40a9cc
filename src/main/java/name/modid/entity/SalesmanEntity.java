/*
 * Defines a trading mob with two fixed offers, a medkit and a flashlight, each paid for with the
 * same item at a constant count, and opens its trade screen on the server when a player interacts
 * with it. The interaction, damage, push, despawn and breeding hooks are overridden so that it
 * stays put and is never removed by distance. It is hurt only by damage types in one tag, and
 * other hits from players or projectiles play a refusal sound. Its sound hooks choose from one set
 * of sounds.
 */
package name.modid.entity;

import name.modid.item.ModItems;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1364;
import net.minecraft.class_1376;
import net.minecraft.class_1390;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3468;
import net.minecraft.class_3988;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_8103;
import net.minecraft.class_9306;

import org.jetbrains.annotations.Nullable;

/**
 * A quiet trader that sells medkits and flashlights. He never despawns,
 * can't be pushed around and shrugs off attacks.
 */
public class SalesmanEntity extends class_3988 {

    /**
     * Prices are counts of the payment item used in the offers below.
     */
    public static final int MEDKIT_PRICE = 5;
    public static final int FLASHLIGHT_PRICE = 10;

    public SalesmanEntity(class_1299<? extends class_3988> type, class_1937 world) {
        super(type, world);

        method_5665(class_2561.method_43470("Mysterious Salesman").method_27692(class_124.field_1064));
        method_5880(true);
        method_5971();
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828()
            .method_26868(class_5134.field_23716, 20.0)
            .method_26868(class_5134.field_23719, 0.5)
            .method_26868(class_5134.field_23718, 1.0);
    }

    @Override
    protected void method_5959() {
        // The first argument is the goal priority, where a lower number is tried first; the two
        // goals at priority 1 share that level.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1390(this));
        this.field_6201.method_6277(1, new class_1364(this));
        this.field_6201.method_6277(2,
            new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(3, new class_1376(this));
    }

    /** What he sells. */
    @Override
    protected void method_7237() {
        class_1916 offers = method_8264();
        // The largest int is passed as the use limit, so these offers do not run out in practice,
        // and the zero arguments add no extra value per trade.
        offers.add(new class_1914(
            new class_9306(class_1802.field_8695, MEDKIT_PRICE),
            new class_1799(ModItems.MEDKIT),
            Integer.MAX_VALUE, 0, 0f));
        offers.add(new class_1914(
            new class_9306(class_1802.field_8695, FLASHLIGHT_PRICE),
            new class_1799(ModItems.FLASHLIGHT),
            Integer.MAX_VALUE, 0, 0f));
    }

    /**
     * The empty body means nothing extra happens with the offer passed in.
     */
    @Override
    protected void method_18008(class_1914 offer) {
    }

    @Override
    public boolean method_19270() {
        return false;
    }

    @Override
    public boolean method_5974(double distanceSquared) {
        // Always refusing, whatever the distance, keeps him from despawning.
        return false;
    }

    /** Opens the trade menu for the player. */
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // When he is dead or the flag is set, the superclass handles the click instead.
        if (!method_5805() || method_18009())
            return super.method_5992(player, hand);

        // Only one hand is counted, so a click that fires for both hands adds to the statistic
        // once.
        if (hand == class_1268.field_5808)
            player.method_7281(class_3468.field_15384);

        // The screen opens only on the server and only when there is at least one offer; the
        // client just reports the result below.
        if (!method_37908().field_9236 && !method_8264().isEmpty()) {
            method_8259(player);
            method_17449(player, method_5476(), 1);
        }
        return class_1269.method_29236(method_37908().field_9236);
    }

    /**
     * Only damage types in the window's bypass tag hurt him; any other hit
     * from a player or a projectile just gets a refusal sound.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (source.method_48789(class_8103.field_42242))
            return super.method_5643(source, amount);

        // A hit with neither a player attacker nor a non-null second source entity stays silent.
        if (source.method_5529() instanceof class_1657 || source.method_5526() != null) {
            method_5783(class_3417.field_17750, 1.0f, 0.7f);
        }

        // Returning false for every source outside the tag means no damage is taken, including
        // environmental damage.
        return false;
    }

    // He can't be pushed around by players or other mobs.

    @Override
    public boolean method_5810() {
        return false;
    }

    @Override
    protected void method_6087(class_1297 entity) {
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 world, class_1296 other) {
        // Returning null means he never produces offspring.
        return null;
    }

    // Villager-ish sound palette.

    @Override
    public float method_6017() {
        return 0.6f;
    }

    @Override
    protected class_3414 method_5994() {
        // This uses the same flag as the interaction check to pick between two ambient sounds.
        return method_18009() ? class_3417.field_17751 : class_3417.field_17747;
    }

    @Override
    protected class_3414 method_6002() {
        return class_3417.field_17748;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_17749;
    }

    @Override
    protected class_3414 method_18012(boolean sold) {
        // True gives the accepting sound and false the refusal sound used when he is hit.
        return sold ? class_3417.field_17752 : class_3417.field_17750;
    }

    public class_3414 method_18010() {
        return class_3417.field_17752;
    }
}
