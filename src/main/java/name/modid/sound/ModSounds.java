/*
 * Declares the mod's sound events as static constants, each built and registered by the private
 * register(String) helper while the class initializer runs. Registration is a side effect of class
 * loading, so the empty public register() lets startup code trigger it at a chosen point.
 * Constants register in declaration order, and the four terror-radius tracks sit in an array
 * indexed 0 to 3.
 */
package name.modid.sound;

import name.modid.Drimm;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/** The mod's sound events. */
public final class ModSounds {
    // ── Drimm's standard bank ──────────────────────────────────────────
    public static final class_3414 AMBIENT         = register("entity.drimm.ambient");
    public static final class_3414 HURT            = register("entity.drimm.hurt");
    public static final class_3414 DEATH           = register("entity.drimm.death");
    public static final class_3414 ATTACK_GRUNT    = register("entity.drimm.attack_grunt");
    public static final class_3414 SWING_WHOOSH    = register("entity.drimm.swing_whoosh");
    public static final class_3414 SWING_IMPACT    = register("entity.drimm.swing_impact");
    public static final class_3414 SWING_RECOVER   = register("entity.drimm.swing_recover");
    public static final class_3414 RIBS_OPEN       = register("entity.drimm.ribs_open");
    public static final class_3414 RIBS_FLESH      = register("entity.drimm.ribs_flesh");
    public static final class_3414 RIBS_LUNGE      = register("entity.drimm.ribs_lunge");
    public static final class_3414 RIBS_SNAP       = register("entity.drimm.ribs_snap");
    public static final class_3414 STUN            = register("entity.drimm.stun");
    public static final class_3414 STUN_OUT        = register("entity.drimm.stun_out");
    public static final class_3414 TP_CHARGE       = register("entity.drimm.tp_charge");
    public static final class_3414 TP_VANISH       = register("entity.drimm.tp_vanish");
    public static final class_3414 TP_INCOMING     = register("entity.drimm.tp_incoming");
    public static final class_3414 TP_SURPRISE     = register("entity.drimm.tp_surprise");
    public static final class_3414 TP_EMERGE       = register("entity.drimm.tp_emerge");

    // ── Terror-radius music ────────────────────────────────────────────
    /** The four terror-radius music tracks. */
    public static final class_3414[] TERROR_RADIUS = {
            register("music.drimm.terror_radius_1"),
            register("music.drimm.terror_radius_2"),
            register("music.drimm.terror_radius_3"),
            register("music.drimm.terror_radius_4")
    };

    /**
     * Private so the class only holds constants and is never instantiated.
     */
    private ModSounds() {}

    /**
     * Each path, such as "entity.drimm.hurt", becomes an id through Drimm.id. The same id both
     * creates the sound event and keys it in the registry, so the two always match.
     */
    private static class_3414 register(String path) {
        class_2960 id = Drimm.id(path);
        // The registry call hands back the value it registered, and that value is what each
        // constant keeps.
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    /** No-op that forces the class (and therefore the registrations) to load. */
    public static void register() {}
}
