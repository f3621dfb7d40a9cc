/*
 * Runs a boss-like creature whose server tick drives three timelines (melee moves, a teleport
 * sequence and a flashlight stun), while the client tick only eases a dazzle value and spawns
 * particles. Each timeline adds timelineSpeed() to a float progress, truncates it to an integer
 * tick and fires events when that tick passes a mark, so enraging speeds every timeline by the
 * same factor. currentAttack, teleportPhase and stunned are the shared state that decides which
 * timeline runs. Each server tick runs the void zones, the swim pull and the flashlight first,
 * then stun, teleport and attack, each able to end the tick early. chooseAttack,
 * chooseSpecialAttack, tryStartTeleport and startAttack are public entry points for starting
 * moves.
 */
package name.modid.entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import name.modid.Drimm;
import name.modid.entity.ai.DrimmAttackGoal;
import name.modid.item.FlashlightItem;
import name.modid.particle.ModParticles;
import name.modid.sound.ModSounds;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8103;
import net.minecraft.class_8110;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Extends class_1588 and implements GeoEntity; the GeoEntity side is served by the cache field,
 * registerControllers and getAnimatableInstanceCache.
 */
public class DrimmEntity extends class_1588 implements GeoEntity {
    /**
     * IDLE loops on the "main" controller; every other animation plays once when triggered by name
     * on the "attack" controller registered in registerControllers.
     */
    protected static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.drimm.idle");
    protected static final RawAnimation SWING = RawAnimation.begin().thenPlay("animation.drimm.swing");
    protected static final RawAnimation GRAB = RawAnimation.begin().thenPlay("animation.drimm.grab");
    protected static final RawAnimation OVERHEAD = RawAnimation.begin().thenPlay("animation.drimm.overhead");
    protected static final RawAnimation STAB = RawAnimation.begin().thenPlay("animation.drimm.stab");
    protected static final RawAnimation VANISH = RawAnimation.begin().thenPlay("animation.drimm.vanish");
    protected static final RawAnimation EMERGE = RawAnimation.begin().thenPlay("animation.drimm.emerge");
    protected static final RawAnimation SNARE = RawAnimation.begin().thenPlay("animation.drimm.snare");
    protected static final RawAnimation STUN = RawAnimation.begin().thenPlay("animation.drimm.stun");

    /** Ticks of flashlight in the face needed to stun. */
    public static final int BLIND_TO_STUN = 60;
    /** Blindness bled per tick while no lit flashlight shines into its face. */
    private static final int BLIND_RECOVER_PER_TICK = 2;
    /** Stun timeline ticks; the recovery sound plays at STUN_SHRUG_TICK. */
    private static final int STUN_TICKS = 100;
    private static final int STUN_SHRUG_TICK = 80;
    /** How far the flashlight reaches when it shines into Drimm's face (blocks). */
    private static final double FLASHLIGHT_REACH = 10.0;

    /** Synced blindness 0..BLIND_TO_STUN; drives the client-side dazzle. */
    private static final class_2940<Integer> BLIND =
        class_2945.method_12791(DrimmEntity.class, class_2943.field_13327);
    /**
     * Synced flag written only through setEnraged, which also adds or removes the speed modifier;
     * reading it gives timelineSpeed() and the animation speed handler.
     */
    private static final class_2940<Boolean> ENRAGED =
        class_2945.method_12791(DrimmEntity.class, class_2943.field_13323);
    /** Enraged: attack, teleport and stun timelines and the attack animations run this much faster. */
    public static final double ENRAGED_ATTACK_SPEED = 1.3;
    /** Damage of a landed blow. */
    public static final float HIT_DAMAGE = 8.0f;
    /**
     * Registry key looked up in soulRend on every landed blow to build the damage source.
     */
    private static final class_5321<class_8110> SOUL_REND =
        class_5321.method_29179(class_7924.field_42534, Drimm.id("soul_rend"));
    /**
     * Identifier shared by ENRAGED_SPEED and its removal in setEnraged, so adding and removing
     * always refer to the same modifier.
     */
    private static final class_2960 ENRAGED_SPEED_ID = Drimm.id("enraged_speed");
    /**
     * Added on entering the enraged state and removed by ENRAGED_SPEED_ID on leaving it; value 0.5
     * with operation field_6330.
     */
    private static final class_1322 ENRAGED_SPEED =
        new class_1322(ENRAGED_SPEED_ID, 0.5, class_1322.class_1323.field_6330);

    /**
     * Synced flag set when the charge phase ends and cleared in reappear; the server tick also
     * clears it whenever no teleport is running.
     */
    private static final class_2940<Boolean> VANISHED =
        class_2945.method_12791(DrimmEntity.class, class_2943.field_13323);

    /** Teleport timeline in ticks: charge (vanish sound at TP_VANISH_SOUND_TICK), hidden (warning sound
     *  at TP_INCOMING_TICK, relocation at TP_RELOCATE_TICK), emerge. */
    private static final int TP_VANISH_SOUND_TICK = 24;
    /**
     * Unenraged the whole teleport takes 30 + 50 + 10 = 90 ticks; enraged each phase advances 1.3
     * per tick, so the 30-tick charge ends after 24 real ticks (24 × 1.3 = 31.2).
     */
    private static final int TP_CHARGE_TICKS = 30;
    private static final int TP_HIDDEN_TICKS = 50;
    /**
     * Both marks are measured from the start of the hidden phase, whose timeline restarts at zero.
     */
    private static final int TP_INCOMING_TICK = 30;
    private static final int TP_RELOCATE_TICK = 46;
    private static final int TP_EMERGE_TICKS = 10;
    /** Teleport gating: never sooner than 8s after the previous one, minimum range 6 blocks. */
    private static final int TP_COOLDOWN_MIN = 160;
    private static final int TP_COOLDOWN_RANDOM = 100;
    private static final double TP_MIN_RANGE = 6.0;
    /** Average wait for a random teleport (ticks) at 12 blocks; scales with distance^-2.5. */
    private static final double TP_AVERAGE_WAIT_AT_12 = 400.0;
    /** Staying within STUCK_RADIUS of one spot this long while chasing a target farther than
     *  STUCK_MIN_DISTANCE triggers a teleport. */
    private static final int STUCK_TICKS = 100;
    /**
     * Drimm must wander less than 1.5 blocks from its anchor for 100 ticks, with the target more
     * than 3.5 blocks away, before the stuck trigger fires.
     */
    private static final double STUCK_RADIUS = 1.5;
    private static final double STUCK_MIN_DISTANCE = 3.5;
    /** Within SNARE_HORIZONTAL_RANGE horizontally, a target this far above or below (or out of sight)
     *  is out of reach and gets snared. SNARE_CAST_RANGE bounds the snare against a camping target. */
    private static final double SNARE_HORIZONTAL_RANGE = 4.0;
    /**
     * The height limits are asymmetric: 3 blocks above or 2.5 below counts as out of reach.
     */
    private static final double SNARE_MIN_HEIGHT = 3.0;
    private static final double SNARE_MIN_DEPTH = 2.5;
    private static final double SNARE_CAST_RANGE = 16.0;
    /** A target staying within CAMP_RADIUS for CAMP_TICKS counts as camping; it is warned at
     *  CAMP_WARNING_TICKS. */
    private static final double CAMP_RADIUS = 4.0;
    /**
     * The warning at 110 ticks comes 50 ticks before the camping state at 160 ticks.
     */
    private static final int CAMP_TICKS = 160;
    private static final int CAMP_WARNING_TICKS = 110;
    /** Snare tick at which the zone is marked under the target, how long an armed zone lasts, and the
     *  wither it applies. */
    private static final int SNARE_MARK_TICK = 10;
    /**
     * The zone arms SNARE.hitTick − SNARE_MARK_TICK = 6 ticks after it is marked, then stays 60
     * ticks, and each wither pulse lasts 60 ticks.
     */
    private static final int SNARE_ACTIVE_TICKS = 60;
    private static final int WITHER_DURATION = 60;

    /** Every move, in timeline ticks at 20/s. */
    public enum AttackType {
        /**
         * Columns after the animation name are duration, hit tick, lunge tick, start range, hit
         * reach and lunge stop distance; GRAB lasts 24 ticks, lands at 11, never lunges and is
         * chosen at 2.2 blocks or closer.
         */
        GRAB("grab", 24, 11, -1, 2.2, 2.2, 0.0),
        /**
         * SWING lunges at tick 8, lands at 13 and ends at 43; its 6.0 start range is the outer
         * edge used by chooseAttack for the random arm-attack roll.
         */
        SWING("swing", 43, 13, 8, 6.0, 3.2, 2.4),
        OVERHEAD("overhead", 40, 16, 10, 6.0, 3.0, 2.2),
        STAB("stab", 30, 13, 9, 6.0, 3.6, 2.9),
        /**
         * SNARE deals no direct blow; its hit tick only sets when the void zone arms, and its
         * ranges are not read by the choosers.
         */
        SNARE("snare", 32, 16, -1, 0.0, 0.0, 0.0);

        public final String animName;
        public final int duration;
        /** The tick the blow lands. */
        public final int hitTick;
        /** Tick the lunge starts; -1 = no lunge. */
        public final int lungeTick;
        /** Target range at or below which this move can be chosen. */
        public final double startRange;
        /** Reach of the blow (plus 0.5 of slack). */
        public final double hitReach;
        /** Horizontal distance from the target at which the lunge stops. */
        public final double lungeStopDistance;

        AttackType(String animName, int duration, int hitTick, int lungeTick,
                   double startRange, double hitReach, double lungeStopDistance) {
            this.animName = animName;
            this.duration = duration;
            this.hitTick = hitTick;
            this.lungeTick = lungeTick;
            this.startRange = startRange;
            this.hitReach = hitReach;
            this.lungeStopDistance = lungeStopDistance;
        }

        /**
         * Decides whether a landed blow plays the loud impact sound; GRAB and SNARE do not.
         */
        public boolean isArmAttack() {
            return this == SWING || this == OVERHEAD || this == STAB;
        }
    }

    /**
     * Phases run NONE, CHARGING, HIDDEN, EMERGING and back to NONE, each with its own timeline
     * reset to zero on entry.
     */
    private enum TeleportPhase { NONE, CHARGING, HIDDEN, EMERGING }

    /**
     * Filled at the snare's mark tick and pruned in tickVoidZones; a zone lives 66 ticks of age
     * while a snare lasts 32 timeline ticks, so more than one zone can be live at once.
     */
    private final List<VoidZone> voidZones = new ArrayList<>();

    /** The SNARE move's effect: a zone marked under the target that warns while arming, then withers
     *  players inside for SNARE_ACTIVE_TICKS. Runs server-side only. */
    private static final class VoidZone {
        /** Zone centre: the target's block. */
        final class_2338 centre;
        /**
         * Incremented once per server tick before any check, so the first tick a zone is seen it
         * has age 1; unlike the move timelines it does not speed up when enraged.
         */
        int age;

        VoidZone(class_2338 centre) {
            this.centre = centre;
        }

        /**
         * True from age 6 (16 − 10), so ages 1 to 5 are the warning period.
         */
        boolean armed() {
            return age >= AttackType.SNARE.hitTick - SNARE_MARK_TICK;
        }

        /** The 3x3 footprint around the centre, two blocks high. */
        class_238 box() {
            // The box spans from one block below the centre block on x and z to two above, which
            // covers the three blocks centre−1 to centre+1 on each horizontal axis, and two blocks
            // up from the centre's y.
            return new class_238(centre.method_10263() - 1, centre.method_10264(), centre.method_10260() - 1,
                            centre.method_10263() + 2, centre.method_10264() + 2, centre.method_10260() + 2);
        }
    }

    /**
     * pickArmAttack draws from these three; with one excluded as the last pick, each draw has a
     * two-in-three chance of being accepted.
     */
    private static final AttackType[] ARM_ATTACKS = {
        AttackType.SWING, AttackType.OVERHEAD, AttackType.STAB
    };
    /** At or below this range it always picks an arm attack. */
    private static final double SURE_SWING_RANGE = 3.5;

    /**
     * Built once per entity and returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /** Active move, or null between attacks. */
    @Nullable
    private AttackType currentAttack;
    /**
     * Integer view of attackProgress; together with prevAttackTick it lets crossed() fire each
     * event exactly once.
     */
    private int attackTick;
    private int prevAttackTick;
    /**
     * Float accumulator stepped by timelineSpeed(); truncating it can skip integer ticks, which
     * crossed() covers.
     */
    private float attackProgress;
    /** Last arm attack used, so they don't repeat back to back. */
    @Nullable
    private AttackType lastArmAttack;

    /**
     * Anything other than NONE makes the tick run tickTeleport instead of the attack timeline.
     */
    private TeleportPhase teleportPhase = TeleportPhase.NONE;
    private int teleportTick;
    private int prevTeleportTick;
    private float teleportProgress;
    /**
     * Starts at 100, so the random teleport roll cannot succeed in the first 100 unstunned,
     * non-teleporting server ticks.
     */
    private int teleportCooldown = 100;
    /** Where Drimm's current standing-still episode started, and how long it has lasted (ticks). */
    @Nullable
    private class_243 stuckAnchor;
    /**
     * Reset whenever Drimm leaves the 1.5-block circle, has no target or is mid-attack.
     */
    private int stuckTicks;
    /** Where the target's current standing-still episode started, and how long it has lasted. */
    @Nullable
    private class_243 campAnchor;
    /**
     * Reset whenever the target leaves the 4-block circle or the target is cleared.
     */
    private int campTicks;
    /** Where it vanished; smoke lingers there while hidden. */
    @Nullable
    private class_243 teleportFrom;

    /** Stunned by the flashlight: no attacks or teleports until the stun timeline ends. */
    private boolean stunned;
    /** Client-side dazzle intensity, eased toward the synced blindness. */
    private float dazzle;
    /**
     * Previous dazzle value, kept so getDazzle can blend across the partial tick.
     */
    private float dazzleO;
    /**
     * Stun timeline accumulator, stepped like attackProgress; prevStunTick plays the same role as
     * prevAttackTick.
     */
    private float stunProgress;
    private int prevStunTick;

    public DrimmEntity(class_1299<? extends class_1588> type, class_1937 level) {
        super(type, level);
    }

    /**
     * Registers the three synced values with defaults of not vanished, not enraged and zero
     * blindness, after the superclass has registered its own.
     */
    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(VANISHED, false);
        builder.method_56912(ENRAGED, false);
        builder.method_56912(BLIND, 0);
    }

    /** Partial-tick blind intensity (0..1) for renderers. */
    public float getDazzle(float partialTick) {
        // Blends from dazzleO to dazzle by partialTick; for example dazzleO 0.2, dazzle 0.4 and
        // partialTick 0.5 give 0.3.
        return class_3532.method_16439(partialTick, this.dazzleO, this.dazzle);
    }

    public int getBlind() {
        // On the client this is the last value tickFlashlight wrote on the server, which drives
        // both dazzle and the dazzle particles.
        return this.field_6011.method_12789(BLIND);
    }

    /** Synced so clients hide it and skip its particles. */
    public boolean isVanished() {
        return this.field_6011.method_12789(VANISHED);
    }

    /**
     * Writes only the synced flag; isVanished also feeds method_5767, the ambient sound and
     * particle suppression.
     */
    private void setVanished(boolean vanished) {
        this.field_6011.method_12778(VANISHED, vanished);
    }

    /** Enraged: faster timelines and movement speed; entering the state bursts void and grunts. */
    public boolean isEnraged() {
        return this.field_6011.method_12789(ENRAGED);
    }

    public void setEnraged(boolean enraged) {
        // The early return keeps a repeated call from adding the modifier twice or replaying the
        // burst and grunt.
        if (enraged == isEnraged()) return;
        this.field_6011.method_12778(ENRAGED, enraged);
        class_1324 speed = method_5996(class_5134.field_23719);
        // If the entity has no such attribute instance, the flag still changes but speed is left
        // alone.
        if (speed != null) {
            if (enraged) speed.method_55696(ENRAGED_SPEED);
            else speed.method_6200(ENRAGED_SPEED_ID);
        }
        // The burst and grunt happen only on the transition into the enraged state and only on a
        // server level.
        if (enraged && method_37908() instanceof class_3218 serverLevel) {
            voidBurst(serverLevel, method_19538());
            method_5783(ModSounds.ATTACK_GRUNT, 3.0f, 0.7f);
        }
    }

    /** Timeline speed multiplier for attacks, teleports and stun. */
    private float timelineSpeed() {
        // Every timeline adds this each tick: 1.0 normally and 1.3 when enraged.
        return isEnraged() ? (float) ENRAGED_ATTACK_SPEED : 1.0f;
    }

    @Override
    public boolean method_5767() {
        // Reports true while vanished, in addition to whatever the superclass reports.
        return isVanished() || super.method_5767();
    }

    @Override
    public boolean method_5863() {
        return false;
    }

    @Override
    public boolean method_5810() {
        return false;
    }

    @Override
    public boolean method_5732() {
        return false;
    }

    @Override
    public boolean method_49108() {
        return false;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Immune to all damage outside this tag.
        if (source.method_48789(class_8103.field_42242)) {
            return super.method_5643(source, amount);
        }
        return false;
    }

    public static class_5132.class_5133 createAttributes() {
        // Starts from the superclass attribute builder; the 0.26 set on field_23719 is the base
        // value that the enraged modifier scales.
        return class_1588.method_26918()
            .method_26868(class_5134.field_23716, 100.0)
            .method_26868(class_5134.field_23719, 0.26)
            .method_26868(class_5134.field_23721, 8.0)
            .method_26868(class_5134.field_23717, 64.0)
            .method_26868(class_5134.field_23718, 0.8)
            .method_26868(class_5134.field_47761, 1.0);
    }

    @Override
    protected void method_5959() {
        // Lower numbers run first: the custom DrimmAttackGoal sits at priority 2, ahead of the
        // wandering and looking goals, and one target goal is registered at priority 1.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new DrimmAttackGoal(this, 1.0));
        this.field_6201.method_6277(5, new class_1394(this, 0.8));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 12.0f));
        this.field_6201.method_6277(7, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this));
    }

    public boolean isAttacking() {
        // True during any move, any teleport phase or a stun, so a caller can tell the entity is
        // busy with any of the three timelines.
        return this.currentAttack != null || this.teleportPhase != TeleportPhase.NONE || this.stunned;
    }

    @Nullable
    public AttackType chooseAttack(class_1309 target) {
        // The snare check comes first, so a target above, below or out of sight is snared even
        // when it is close enough for a grab.
        if (isOutOfReach(target)) {
            return AttackType.SNARE;
        }
        double distance = this.method_5739(target);
        // Example: at 5.0 blocks the grab (2.2) and sure-swing (3.5) checks fail and an arm attack
        // is chosen only when nextInt(15) returns 0, about one call in fifteen; otherwise null
        // means no move.
        if (distance <= AttackType.GRAB.startRange) {
            return AttackType.GRAB;
        }
        if (distance <= SURE_SWING_RANGE) {
            return pickArmAttack();
        }
        if (distance <= AttackType.SWING.startRange && this.field_5974.method_43048(15) == 0) {
            return pickArmAttack();
        }
        return null;
    }

    /** Close by horizontally but too far above or below, or out of sight. */
    public boolean isOutOfReach(class_1309 target) {
        // Horizontal distance is compared squared against 16, so a target more than 4 blocks away
        // is never out of reach, however high or hidden it is.
        double dx = target.method_23317() - this.method_23317();
        double dz = target.method_23321() - this.method_23321();
        if (dx * dx + dz * dz > SNARE_HORIZONTAL_RANGE * SNARE_HORIZONTAL_RANGE) {
            return false;
        }
        double dy = target.method_23318() - this.method_23318();
        // Example: a target 2 blocks away horizontally and 3 blocks higher gives dy = 3 ≥ 3, so it
        // counts as out of reach; 2 blocks higher falls through to the line-of-sight test.
        if (dy >= SNARE_MIN_HEIGHT || dy <= -SNARE_MIN_DEPTH) {
            return true;
        }
        return !method_6057(target);
    }

    public boolean isTargetCamping() {
        // Becomes true at 160 ticks of the target staying inside the 4-block circle and stays true
        // until it leaves the circle.
        return this.campTicks >= CAMP_TICKS;
    }

    /** Non-melee escalations. */
    @Nullable
    public AttackType chooseSpecialAttack(class_1309 target) {
        // Camping only leads to a snare within 16 blocks; a target camping farther away is handled
        // by the far-camping teleport trigger instead.
        if (isOutOfReach(target)) {
            return AttackType.SNARE;
        }
        if (isTargetCamping() && method_5739(target) <= SNARE_CAST_RANGE) {
            return AttackType.SNARE;
        }
        return null;
    }

    private AttackType pickArmAttack() {
        AttackType pick;
        // Redraws until the pick differs from lastArmAttack; with null on the first call any pick
        // is accepted, and two allowed entries out of three make the loop end after 1.5 draws on
        // average.
        do {
            pick = ARM_ATTACKS[this.field_5974.method_43048(ARM_ATTACKS.length)];
        } while (pick == this.lastArmAttack);
        this.lastArmAttack = pick;
        return pick;
    }

    public void startAttack(AttackType type) {
        // Resets all three timeline fields together so crossed() starts from zero, then triggers
        // the move by its animName, which must match a triggerableAnim key in registerControllers.
        this.currentAttack = type;
        this.attackTick = 0;
        this.prevAttackTick = 0;
        this.attackProgress = 0;
        this.method_5942().method_6340();
        this.triggerAnim("attack", type.animName);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Client branch: particles only while alive and visible, then the dazzle easing, and a
        // return so none of the server logic below runs on the client.
        if (this.method_37908().method_8608()) {
            if (method_5805() && !isVanished()) {
                spawnVoidParticles();
                spawnDazzleParticles();
            }
            // Rises at once with the blindness, drains gradually.
            this.dazzleO = this.dazzle;
            float target = getBlind() / (float) BLIND_TO_STUN;
            // Example: blindness 30 of 60 gives a target of 0.5; from a dazzle of 0.8 it drops to
            // max(0.5, 0.72) = 0.72, so a full fade from 1.0 takes about 13 ticks.
            this.dazzle = target > this.dazzle ? target : Math.max(target, this.dazzle - 0.08f);
            return;
        }
        // Re-checks the target once every 20 ticks rather than every tick.
        if (this.field_6012 % 20 == 0) {
            huntNearestPlayer();
        }
        // These three run even while stunned or teleporting: zones keep ticking, a swim pull can
        // still apply, and tickFlashlight skips detection so blindness drains.
        tickVoidZones();
        swimTowardsTarget();
        tickFlashlight();
        // Stun ends the tick early, so the camp timer, teleport, stuck timer, cooldown and attack
        // timeline all pause.
        if (this.stunned) {
            tickStun();
            return;
        }
        // The camp timer runs during a teleport but the stuck timer below does not, so a teleport
        // cannot count towards triggering another one.
        updateCampTimer();
        if (this.teleportPhase != TeleportPhase.NONE) {
            tickTeleport();
            return;
        }
        updateStuckTimer();
        // The cooldown only counts down between teleports, and not while stunned.
        if (this.teleportCooldown > 0) {
            this.teleportCooldown--;
        }
        if (isVanished()) {
            // Safety net: visible again if anything interrupted a teleport.
            setVanished(false);
        }
        // No move running means nothing else to do this tick.
        if (this.currentAttack == null) {
            return;
        }

        // Example when enraged: progress goes 1.3, 2.6, 3.9, 5.2, giving ticks 1, 2, 3, 5; tick 4
        // is skipped but crossed(4) still fires on the step from 3 to 5.
        this.prevAttackTick = this.attackTick;
        this.attackProgress += timelineSpeed();
        this.attackTick = (int) this.attackProgress;
        // Repeated every attack tick, not only in startAttack, so the entity stays put for the
        // whole move apart from a lunge.
        this.method_5942().method_6340();
        playAttackSounds();

        class_1309 target = method_5968();
        if (target != null) {
            // Runs every tick of the move so the head keeps tracking a moving target up to the
            // lunge and blow.
            this.method_5988().method_6226(target, 30.0f, 30.0f);

            // The zone is placed at the target's block at tick 10; with no target that tick, the
            // snare leaves no zone.
            if (this.currentAttack == AttackType.SNARE && crossed(SNARE_MARK_TICK)) {
                this.voidZones.add(new VoidZone(target.method_24515()));
            }

            // A lungeTick of -1 never crosses because prevAttackTick is never negative, so GRAB
            // and SNARE never lunge.
            if (crossed(this.currentAttack.lungeTick)) {
                lungeAt(target, this.currentAttack);
            }

            if (this.currentAttack != AttackType.SNARE) {
                // The blow is tested only on the tick hitTick is crossed, so each move lands at
                // most once; a dead or out-of-reach target counts as a miss.
                if (crossed(this.currentAttack.hitTick) && target.method_5805() && canHit(target, this.currentAttack)) {
                    boolean hit = soulRend(target);
                    if (hit) {
                        // A landed blow also applies the status effect field_5904 for 60 ticks at
                        // amplifier 2.
                        target.method_37222(new class_1293(class_1294.field_5904, 60, 2), this);
                    }
                    if (hit && this.currentAttack.isArmAttack()) {
                        method_5783(ModSounds.SWING_IMPACT, 1.4f, randomPitch());
                    } else if (!hit && this.currentAttack == AttackType.OVERHEAD) {
                        method_5783(ModSounds.SWING_IMPACT, 0.7f, 0.7f);
                    }
                } else if (crossed(this.currentAttack.hitTick) && this.currentAttack == AttackType.OVERHEAD) {
                    method_5783(ModSounds.SWING_IMPACT, 0.7f, 0.7f);
                }
            }
        }

        // The move ends when the timeline reaches its duration even if the target vanished midway,
        // so a lost target cannot leave Drimm stuck in a move.
        if (this.attackTick >= this.currentAttack.duration) {
            this.currentAttack = null;
        }
    }

    /** Drimm's face position in world space. */
    public class_243 facePosition() {
        // Offsets 0.9 along the horizontal parts of the view vector and 2.55 up from the feet; the
        // same point is tested by the flashlight and used for stun and dazzle particles.
        class_243 view = this.method_5828(1.0f);
        return this.method_19538().method_1031(view.field_1352 * 0.9, 2.55, view.field_1350 * 0.9);
    }

    /** Builds blindness while a lit flashlight shines into its face and drains it otherwise; full
     *  blindness stuns it. */
    private void tickFlashlight() {
        // Net rule: +1 per lit tick and −2 per unlit tick, clamped at zero. Example: 30 lit ticks
        // give 30, five dark ticks drop that to 20, and 40 more lit ticks are then needed to stun.
        int blind = getBlind();
        boolean lit = false;
        // No detection while stunned, teleporting or vanished, so blindness only drains in those
        // states.
        if (!this.stunned && this.teleportPhase == TeleportPhase.NONE && !isVanished()) {
            class_243 face = facePosition();
            // The 12-block query is a coarse prefilter around the face; isShiningInFace applies
            // the exact 10-block limit.
            double reach = 12.0;
            // The cast holds because this is only reached from the server branch of the tick.
            for (var player : ((class_3218) this.method_37908()).method_18766(p -> p.method_5707(face) < reach * reach)) {
                if (isShiningInFace(player, face)) {
                    lit = true;
                    break;
                }
            }
        }
        if (lit) {
            blind++;
            // Integer maths gives 20 and 45; since blindness rises one at a time, each grunt plays
            // exactly when the value passes through, and again after a drain and rebuild.
            if (blind == BLIND_TO_STUN * 1 / 3 || blind == BLIND_TO_STUN * 3 / 4) {
                // Discomfort grunts as the blindness builds.
                method_5783(ModSounds.HURT, 1.2f, 1.3f);
            }
        } else {
            blind = Math.max(0, blind - BLIND_RECOVER_PER_TICK);
        }
        // Reaching 60 resets blindness to zero before stunning, so after the stun it has to build
        // up again from nothing.
        if (blind >= BLIND_TO_STUN) {
            blind = 0;
            startStun();
        }
        // Writes the synced value only when it changed, avoiding an update every tick at zero.
        if (blind != getBlind()) {
            this.field_6011.method_12778(BLIND, blind);
        }
    }

    /** Lit flashlight in hand, face within reach and inside the beam cone, Drimm facing the player,
     *  and a clear line from the player's eyes to the face. */
    private boolean isShiningInFace(class_3222 player, class_243 face) {
        if (player.method_7325() || !player.method_5805()) {
            return false;
        }
        // Either of the two held stacks counts, as judged by FlashlightItem.isOn.
        if (!FlashlightItem.isOn(player.method_6047()) && !FlashlightItem.isOn(player.method_6079())) {
            return false;
        }
        class_243 eye = player.method_33571();
        class_243 toFace = face.method_1020(eye);
        class_243 look = player.method_5828(1.0f);
        // Projection of the eye-to-face vector onto the look vector: zero or less means the face
        // is beside or behind the player.
        double along = toFace.method_1026(look);
        if (along <= 0.0 || toFace.method_1033() > FLASHLIGHT_REACH) {
            return false;
        }
        // Cone widens slightly with distance.
        if (toFace.method_1020(look.method_1021(along)).method_1033() > 0.8 + along * 0.05) {
            return false;
        }
        // Only when Drimm faces the player.
        class_243 facing = this.method_5828(1.0f);
        class_243 towardPlayer = toFace.method_1021(-1.0).method_1029();
        // Only the horizontal parts are compared, so Drimm counts as facing the player anywhere
        // within 90 degrees either side.
        if (facing.field_1352 * towardPlayer.field_1352 + facing.field_1350 * towardPlayer.field_1350 < 0.0) {
            return false;
        }
        // The ray from eye to face passes only when its result type is field_1333.
        return this.method_37908().method_17742(new class_3959(
            eye, face, class_3959.class_3960.field_23142, class_3959.class_242.field_1348, player)
        ).method_17783() == class_239.class_240.field_1333;
    }

    private void startStun() {
        // Clears any move in progress; teleports cannot be interrupted this way because
        // tickFlashlight does no detection while one runs.
        this.currentAttack = null;
        this.stunned = true;
        this.stunProgress = 0.0f;
        this.prevStunTick = 0;
        this.method_5942().method_6340();
        this.triggerAnim("attack", "stun");
        method_5783(ModSounds.STUN, 2.5f, 1.0f);
        class_243 face = facePosition();
        // The cast holds because startStun is only called from tickFlashlight on the server.
        class_3218 level = (class_3218) this.method_37908();
        level.method_14199(class_2398.field_17909, face.field_1352, face.field_1351, face.field_1350, 1, 0.0, 0.0, 0.0, 0.0);
        level.method_14199(class_2398.field_11207, face.field_1352, face.field_1351, face.field_1350, 20, 0.3, 0.3, 0.3, 0.12);
    }

    private void tickStun() {
        this.method_5942().method_6340();
        // Example: unenraged the stun lasts 100 ticks with the recovery sound at 80; enraged,
        // progress reaches 80 after 62 ticks (80.6) and 100 after 77 ticks (100.1).
        this.stunProgress += timelineSpeed();
        int tick = (int) this.stunProgress;
        // Same crossing test as crossed(), so the recovery sound plays exactly once per stun.
        if (this.prevStunTick < STUN_SHRUG_TICK && tick >= STUN_SHRUG_TICK) {
            method_5783(ModSounds.STUN_OUT, 1.6f, randomPitch());
        }
        this.prevStunTick = tick;
        if (tick >= STUN_TICKS) {
            this.stunned = false;
        }
    }

    private void spawnDazzleParticles() {
        int blind = getBlind();
        if (blind <= 0) {
            return;
        }
        float amount = blind / (float) BLIND_TO_STUN;
        class_243 face = facePosition();
        // The first puff appears with chance 0.3 + amount, so from blindness 42 of 60 (0.7) it
        // appears every tick.
        if (this.field_5974.method_43057() < 0.3f + amount) {
            this.method_37908().method_8406(class_2398.field_11207,
                face.field_1352 + (this.field_5974.method_43058() - 0.5) * 0.6,
                face.field_1351 + (this.field_5974.method_43058() - 0.5) * 0.5,
                face.field_1350 + (this.field_5974.method_43058() - 0.5) * 0.6,
                (this.field_5974.method_43058() - 0.5) * 0.04, 0.02, (this.field_5974.method_43058() - 0.5) * 0.04);
        }
        // The second kind appears only above half blindness, with chance equal to the blindness
        // fraction.
        if (amount > 0.5f && this.field_5974.method_43057() < amount) {
            this.method_37908().method_8406(class_2398.field_29644,
                face.field_1352 + (this.field_5974.method_43058() - 0.5) * 0.5,
                face.field_1351 + (this.field_5974.method_43058() - 0.5) * 0.4,
                face.field_1350 + (this.field_5974.method_43058() - 0.5) * 0.5, 0.0, 0.0, 0.0);
        }
    }

    /** Void zones: warning wisps while arming, then a burst, smoke and sparks, and wither every half
     *  second for players inside until the zone expires. Server-only. */
    private void tickVoidZones() {
        if (this.voidZones.isEmpty()) {
            return;
        }
        // The cast holds because zones are only added in the server part of the tick.
        class_3218 level = (class_3218) this.method_37908();
        Iterator<VoidZone> it = this.voidZones.iterator();
        while (it.hasNext()) {
            VoidZone zone = it.next();
            zone.age++;
            double cx = zone.centre.method_10263() + 0.5;
            double cy = zone.centre.method_10264();
            double cz = zone.centre.method_10260() + 0.5;

            // Unarmed zones (ages 1 to 5) only emit wisps, on ages 2 and 4.
            if (!zone.armed()) {
                if (zone.age % 2 == 0) {
                    level.method_14199(ModParticles.VOID_WISP, cx, cy + 0.1, cz, 2, 0.9, 0.05, 0.9, 0.01);
                }
                continue;
            }

            // Counts from zero on the first armed tick (age 6), when the sound and opening burst
            // play once.
            int armedAge = zone.age - (AttackType.SNARE.hitTick - SNARE_MARK_TICK);
            if (armedAge == 0) {
                level.method_43128(null, cx, cy, cz, ModSounds.TP_VANISH, method_5634(), 1.6f, 1.4f);
                level.method_14199(ModParticles.VOID_SMOKE, cx, cy + 0.3, cz, 30, 1.0, 0.2, 1.0, 0.03);
                level.method_14199(ModParticles.VOID_SPARK, cx, cy + 0.6, cz, 25, 1.0, 0.4, 1.0, 0.05);
            }
            level.method_14199(ModParticles.VOID_SMOKE, cx, cy + 0.3, cz, 4, 1.0, 0.15, 1.0, 0.01);
            if (zone.age % 3 == 0) {
                level.method_14199(ModParticles.VOID_SPARK, cx, cy + 0.5, cz, 2, 1.0, 0.4, 1.0, 0.02);
            }
            // Wither pulses at armedAge 0, 10, …, 60: seven pulses, the last on the tick the zone
            // is removed.
            if (armedAge % 10 == 0) {
                for (var player : level.method_18467(class_1657.class, zone.box())) {
                    // Players matching method_7337 or method_7325 are skipped, the same two
                    // exclusions isHuntable applies.
                    if (!player.method_7337() && !player.method_7325()) {
                        player.method_37222(new class_1293(class_1294.field_5920, WITHER_DURATION, 2), this);
                    }
                }
            }
            if (armedAge >= SNARE_ACTIVE_TICKS) {
                it.remove();
            }
        }
    }

    /** Pull per tick toward the target while in water. */
    private static final double SWIM_PULL = 0.25;

    private void swimTowardsTarget() {
        class_1309 target = method_5968();
        // Only pulls in water with a live target, while visible and between moves, so a move's
        // lunge and stillness are not disturbed.
        if (!method_5799() || target == null || isVanished() || this.currentAttack != null) {
            return;
        }
        // Aims half a block above the target's feet; within one block (squared length under 1) it
        // stops pulling.
        class_243 toTarget = target.method_19538().method_1031(0.0, 0.5, 0.0).method_1020(this.method_19538());
        if (toTarget.method_1027() < 1.0) {
            // Already where it wants to be.
            return;
        }
        class_243 pull = toTarget.method_1029().method_1021(isEnraged() ? SWIM_PULL * 1.5 : SWIM_PULL);
        // Halves the current velocity and adds the pull; repeated with nothing else changing it,
        // the speed settles at twice the pull, 0.5 blocks per tick or 0.75 enraged.
        method_18799(method_18798().method_1021(0.5).method_1019(pull));
        this.field_6007 = true;
    }

    /** Starts the teleport when stuck, when the target camps far away, or on a random roll, and plays
     *  the vanish wind-up. */
    public boolean tryStartTeleport(class_1309 target) {
        // Refuses while a teleport or move runs, and unless either method_24828 or method_5799
        // holds.
        if (this.teleportPhase != TeleportPhase.NONE || this.currentAttack != null || !(method_24828() || method_5799())) {
            return false;
        }
        double distance = this.method_5739(target);
        // Out-of-reach targets are excluded here so that case is left to the snare rather than to
        // a teleport.
        boolean stuck = this.stuckTicks >= STUCK_TICKS
            && distance > STUCK_MIN_DISTANCE
            && !isOutOfReach(target);
        // Camping counts only beyond the 16-block snare range; within it chooseSpecialAttack
        // snares instead.
        boolean campingFarAway = isTargetCamping() && distance > SNARE_CAST_RANGE;
        // The random roll is the only trigger that needs a player target, an elapsed cooldown and
        // at least 6 blocks.
        boolean randomRoll = target instanceof class_1657
            && this.teleportCooldown <= 0
            && distance >= TP_MIN_RANGE
            && !isOutOfReach(target)
            && this.field_5974.method_43058() < teleportChancePerTick(distance);
        if (!(stuck || randomRoll || campingFarAway)) {
            return false;
        }
        this.teleportPhase = TeleportPhase.CHARGING;
        this.teleportTick = 0;
        this.prevTeleportTick = 0;
        this.teleportProgress = 0.0f;
        // Clearing the stuck state means the same stuck episode cannot trigger a second teleport
        // on arrival.
        this.stuckTicks = 0;
        this.stuckAnchor = null;
        this.method_5942().method_6340();
        this.triggerAnim("attack", "vanish");
        method_5783(ModSounds.TP_CHARGE, 2.0f, 1.0f);
        return true;
    }

    /** Per-tick teleport chance so the average wait equals TP_AVERAGE_WAIT_AT_12 at 12 blocks and
     *  shrinks steeply with distance. */
    private static double teleportChancePerTick(double distance) {
        // The max(1) caps the chance at 1; that happens once (12/d)^2.5 ≤ 1/400, about 132 blocks
        // or more, where the roll succeeds every tick.
        double averageWaitTicks = TP_AVERAGE_WAIT_AT_12 * Math.pow(12.0 / distance, 2.5);
        return 1.0 / Math.max(1.0, averageWaitTicks);
    }

    /** Counts ticks spent near one spot while chasing a target between attacks. */
    private void updateStuckTimer() {
        // Only time spent chasing between moves counts; a target loss or a move resets the
        // episode.
        if (method_5968() == null || this.currentAttack != null) {
            this.stuckTicks = 0;
            this.stuckAnchor = null;
            return;
        }
        // Leaving the 1.5-block circle starts a new episode at the current spot; staying inside
        // adds one tick.
        if (this.stuckAnchor == null || method_19538().method_1025(this.stuckAnchor) > STUCK_RADIUS * STUCK_RADIUS) {
            this.stuckAnchor = method_19538();
            this.stuckTicks = 0;
        } else {
            this.stuckTicks++;
        }
    }

    /** Counts ticks the target stays near one spot, and warns a player who keeps still. */
    private void updateCampTimer() {
        class_1309 target = method_5968();
        if (target == null) {
            this.campTicks = 0;
            this.campAnchor = null;
            return;
        }
        // Leaving the 4-block circle re-anchors at the target's new spot and restarts the count.
        if (this.campAnchor == null || target.method_19538().method_1025(this.campAnchor) > CAMP_RADIUS * CAMP_RADIUS) {
            this.campAnchor = target.method_19538();
            this.campTicks = 0;
            return;
        }
        this.campTicks++;
        // Fires only on the exact tick the count reaches 110, so each episode warns once, and only
        // server players receive it.
        if (this.campTicks == CAMP_WARNING_TICKS && target instanceof class_3222 player) {
            player.method_7353(class_2561.method_43470("You can't hide from it. Keep moving...")
                .method_27695(class_124.field_1079, class_124.field_1056), true);
        }
    }

    /** Targets the nearest huntable player, only when the current target is no longer huntable. */
    private void huntNearestPlayer() {
        class_1309 current = method_5968();
        // A huntable current target is kept even when another player is nearer.
        if (current != null && isHuntable(current)) {
            return;
        }
        class_1657 nearest = null;
        double best = Double.MAX_VALUE;
        // Keeps the huntable player with the smallest squared distance from method_5858, the same
        // call canHit uses.
        for (class_1657 player : method_37908().method_18456()) {
            double d = this.method_5858(player);
            if (isHuntable(player) && d < best) {
                best = d;
                nearest = player;
            }
        }
        // Also runs with null when no player qualifies, which clears the target.
        method_5980(nearest);
    }

    private boolean isHuntable(class_1309 entity) {
        if (!entity.method_5805() || entity.method_37908() != this.method_37908()) {
            return false;
        }
        // Non-players need only be alive and in the same level; players must additionally match
        // neither method_7337 nor method_7325.
        return !(entity instanceof class_1657 player) || (!player.method_7337() && !player.method_7325());
    }

    /** Never despawns by distance. */
    @Override
    public boolean method_5974(double distanceToClosestPlayer) {
        return false;
    }

    /** Teleport: charge, vanish, relocate behind the target, emerge and strike. */
    private void tickTeleport() {
        class_3218 level = (class_3218) this.method_37908();
        class_1309 target = method_5968();
        // Checked once per tick; the phases still advance without a target, only the aiming,
        // warning, relocation and final strike depend on it.
        boolean targetOk = target != null && target.method_5805();

        this.prevTeleportTick = this.teleportTick;
        this.teleportProgress += timelineSpeed();
        this.teleportTick = (int) this.teleportProgress;
        this.method_5942().method_6340();

        switch (this.teleportPhase) {
            case CHARGING:
                if (targetOk) {
                    this.method_5988().method_6226(target, 30.0f, 30.0f);
                }
                // Wisps around the body and sparks at the hand while charging.
                float yaw = this.field_6283 * class_3532.field_29847;
                // fx and fz form the body's forward direction; the hand point sits 0.45 to the
                // side and 0.15 forward of the body, 2.9 above the feet.
                double fx = -class_3532.method_15374(yaw);
                double fz = class_3532.method_15362(yaw);
                double handX = this.method_23317() + fz * 0.45 + fx * 0.15;
                double handZ = this.method_23321() - fx * 0.45 + fz * 0.15;
                level.method_14199(ModParticles.VOID_WISP, this.method_23317(), this.method_23318() + 0.8, this.method_23321(),
                    3, 0.6, 0.7, 0.6, 0.02);
                level.method_14199(ModParticles.VOID_SPARK, handX, this.method_23318() + 2.9, handZ,
                    3, 0.15, 0.2, 0.15, 0.03);

                // Crossing test so the vanish sound and burst happen once, six ticks before the
                // body hides.
                if (this.prevTeleportTick < TP_VANISH_SOUND_TICK && this.teleportTick >= TP_VANISH_SOUND_TICK) {
                    method_5783(ModSounds.TP_VANISH, 2.0f, 1.0f);
                    voidBurst(level, method_19538());
                }
                // Records where it vanished and restarts the timeline for the hidden phase; any
                // overshoot above 30 is dropped.
                if (this.teleportTick >= TP_CHARGE_TICKS) {
                    this.teleportFrom = method_19538();
                    setVanished(true);
                    this.teleportPhase = TeleportPhase.HIDDEN;
                    this.teleportTick = 0;
                    this.prevTeleportTick = 0;
                    this.teleportProgress = 0.0f;
                }
                break;
            case HIDDEN:
                // Smoke every third integer tick while the timeline is below 40, ending 10 ticks
                // before reappearing.
                if (this.teleportFrom != null && this.teleportTick < TP_HIDDEN_TICKS - 10
                    && this.teleportTick != this.prevTeleportTick && this.teleportTick % 3 == 0) {
                    // Smoke lingers where it vanished.
                    level.method_14199(ModParticles.VOID_SMOKE,
                        this.teleportFrom.field_1352, this.teleportFrom.field_1351 + 0.2, this.teleportFrom.field_1350,
                        3, 0.5, 0.2, 0.5, 0.01);
                }
                // The warning sound plays at the target's position, not at Drimm's.
                if (this.prevTeleportTick < TP_INCOMING_TICK && this.teleportTick >= TP_INCOMING_TICK && targetOk) {
                    level.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                        ModSounds.TP_INCOMING, this.method_5634(), 1.5f, 1.0f);
                }
                // If no spot is found or the target is gone, Drimm stays where it vanished and
                // reappears there.
                if (this.prevTeleportTick < TP_RELOCATE_TICK && this.teleportTick >= TP_RELOCATE_TICK) {
                    class_243 spot = targetOk ? findSpotBehind(target) : null;
                    if (spot != null) {
                        method_5859(spot.field_1352, spot.field_1351, spot.field_1350);
                    }
                }
                if (this.teleportTick >= TP_HIDDEN_TICKS) {
                    reappear(level, targetOk ? target : null);
                }
                break;
            case EMERGING:
                if (targetOk) {
                    this.method_5988().method_6226(target, 30.0f, 30.0f);
                }
                // The emerge phase's end sets the cooldown that gates the random teleport roll,
                // then starts a strike if the target is still valid.
                if (this.teleportTick >= TP_EMERGE_TICKS) {
                    this.teleportPhase = TeleportPhase.NONE;
                    this.teleportCooldown = TP_COOLDOWN_MIN + this.field_5974.method_43048(TP_COOLDOWN_RANDOM);
                    if (targetOk) {
                        // The arrival always ends in an arm attack.
                        startAttack(pickArmAttack());
                    }
                }
                break;
            // Only reached with NONE, which the caller never passes; it just keeps the phase at
            // NONE.
            default:
                this.teleportPhase = TeleportPhase.NONE;
        }
    }

    private void reappear(class_3218 level, @Nullable class_1309 target) {
        // Writes the same angle through method_36456 and into field_6283 and field_6241, as
        // lungeAt does, so all three stay in step.
        if (target != null) {
            // Face the target.
            float yaw = (float) (class_3532.method_15349(target.method_23321() - this.method_23321(),
                target.method_23317() - this.method_23317()) * class_3532.field_29848) - 90.0f;
            this.method_36456(yaw);
            this.field_6283 = yaw;
            this.field_6241 = yaw;
        }
        // Becomes visible before the burst and sounds, and the timeline reset makes EMERGING run
        // its full 10 ticks.
        setVanished(false);
        voidBurst(level, method_19538());
        method_5783(ModSounds.TP_SURPRISE, 2.5f, 1.0f);
        method_5783(ModSounds.TP_EMERGE, 1.2f, 1.0f);
        this.triggerAnim("attack", "emerge");
        this.teleportPhase = TeleportPhase.EMERGING;
        this.teleportTick = 0;
        this.prevTeleportTick = 0;
        this.teleportProgress = 0.0f;
    }

    /** Void burst and emerge sound, server-side. */
    public void riseFromVoid() {
        // Effects only on a server level; nothing happens on the client.
        if (this.method_37908() instanceof class_3218 level) {
            voidBurst(level, method_19538());
            method_5783(ModSounds.TP_EMERGE, 2.0f, 1.0f);
        }
    }

    /** Void burst and vanish sound, then removes the entity. */
    public void retreatIntoVoid() {
        // The burst and sound are server-only, but method_31472 runs on whichever side calls it.
        if (this.method_37908() instanceof class_3218 level) {
            voidBurst(level, method_19538());
            method_5783(ModSounds.TP_VANISH, 2.0f, 1.0f);
        }
        this.method_31472();
    }

    /** A free, standable spot behind the target, preferring directly behind and widening the angle;
     *  falls back to random spots around the target. */
    @Nullable
    private class_243 findSpotBehind(class_1309 target) {
        // lookX and lookZ form the target's horizontal look direction; negating the rotated vector
        // below points behind the target.
        float yaw = target.method_5791() * class_3532.field_29847;
        double lookX = -class_3532.method_15374(yaw);
        double lookZ = class_3532.method_15362(yaw);

        // Tries 3 distances × 10 angles × 4 feet heights, 120 candidates, in order: 2.2 blocks
        // first, then 1.8, then 3.0, and at each distance straight behind first, widening to 180
        // degrees, which is in front.
        double[] distances = {2.2, 1.8, 3.0};
        double[] angles = {0.0, 25.0, -25.0, 50.0, -50.0, 90.0, -90.0, 135.0, -135.0, 180.0};
        for (double distance : distances) {
            for (double angle : angles) {
                double a = Math.toRadians(angle);
                double bx = -(lookX * Math.cos(a) - lookZ * Math.sin(a));
                double bz = -(lookX * Math.sin(a) + lookZ * Math.cos(a));
                double x = target.method_23317() + bx * distance;
                double z = target.method_23321() + bz * distance;
                // Feet levels from one above the victim's own to two below.
                for (int dy = 1; dy >= -2; dy--) {
                    // y is snapped to whole blocks from the target's feet while x and z stay
                    // unsnapped.
                    double y = Math.floor(target.method_23318()) + dy;
                    // A spot needs an empty collision box for Drimm at that point and a block
                    // below whose top face passes method_26206 with field_11036.
                    class_2338 below = class_2338.method_49637(x, y - 0.5, z);
                    class_238 box = method_18377(method_18376()).method_30231(x, y, z);
                    if (this.method_37908().method_8587(this, box)
                        && this.method_37908().method_8320(below).method_26206(this.method_37908(), below, class_2350.field_11036)) {
                        return new class_243(x, y, z);
                    }
                }
            }
        }
        // Fallback: random spots 2-6 blocks away, from ten above to three below.
        for (int attempt = 0; attempt < 40; attempt++) {
            double a = this.field_5974.method_43058() * Math.PI * 2.0;
            double distance = 2.0 + this.field_5974.method_43058() * 4.0;
            double x = target.method_23317() + Math.cos(a) * distance;
            double z = target.method_23321() + Math.sin(a) * distance;
            for (int dy = 10; dy >= -3; dy--) {
                double y = Math.floor(target.method_23318()) + dy;
                class_2338 below = class_2338.method_49637(x, y - 0.5, z);
                class_238 box = method_18377(method_18376()).method_30231(x, y, z);
                if (this.method_37908().method_8587(this, box)
                    && this.method_37908().method_8320(below).method_26206(this.method_37908(), below, class_2350.field_11036)) {
                    return new class_243(x, y, z);
                }
            }
        }
        return null;
    }

    /**
     * Three server-sent particle bursts at rising heights: smoke at half a block, sparks at 1.2
     * and wisps at 1.4.
     */
    private void voidBurst(class_3218 level, class_243 pos) {
        level.method_14199(ModParticles.VOID_SMOKE, pos.field_1352, pos.field_1351 + 0.5, pos.field_1350, 40, 0.7, 0.5, 0.7, 0.04);
        level.method_14199(ModParticles.VOID_WISP, pos.field_1352, pos.field_1351 + 1.4, pos.field_1350, 25, 0.5, 0.8, 0.5, 0.05);
        level.method_14199(ModParticles.VOID_SPARK, pos.field_1352, pos.field_1351 + 1.2, pos.field_1350, 30, 0.8, 1.0, 0.8, 0.08);
    }

    /**
     * Client-side ambient void particles: smoke around the feet (more when moving or enraged, trailing
     * behind when moving), wisps rising and drifting around the body, and sparks around it.
     */
    private void spawnVoidParticles() {
        class_1937 level = this.method_37908();
        double x = this.method_23317();
        double y = this.method_23318();
        double z = this.method_23321();
        // Local axes so the smoke can trail behind him.
        float yaw = this.field_6283 * class_3532.field_29847;
        double fx = -class_3532.method_15374(yaw);
        double fz = class_3532.method_15362(yaw);
        // Horizontal distance from field_6014 and field_5969; above 0.02 per tick counts as
        // moving.
        double speed = Math.sqrt((x - this.field_6014) * (x - this.field_6014) + (z - this.field_5969) * (z - this.field_5969));
        boolean moving = speed > 0.02;

        // Smoke low around the feet, with a longer tail while moving.
        for (int i = 0; i < (moving ? 5 : 3) + (isEnraged() ? 2 : 0); i++) {
            double a = this.field_5974.method_43058() * Math.PI * 2.0;
            double d = 0.35 + this.field_5974.method_43058() * 0.45;
            double back = this.field_5974.method_43058() * (moving ? 1.6 : 0.6);
            double out = 0.012 + this.field_5974.method_43058() * 0.02;
            // Squaring a uniform value puts most puffs near the ground, all below 0.35 blocks.
            double h = this.field_5974.method_43058();
            level.method_8406(ModParticles.VOID_SMOKE,
                x + Math.cos(a) * d - fx * back, y + h * h * 0.35, z + Math.sin(a) * d - fz * back,
                Math.cos(a) * out, 0.004, Math.sin(a) * out);
        }
        // Rising wisps, closer to the body higher up.
        for (int i = 0; i < 3; i++) {
            // The exponent biases heights low; the radius shrinks from 0.5 at the feet to 0.2 at
            // the top height of 1.7.
            double h = Math.pow(this.field_5974.method_43058(), 1.6) * 1.7;
            double a = this.field_5974.method_43058() * Math.PI * 2.0;
            double r = 0.2 + 0.3 * (1.0 - h / 1.7);
            level.method_8406(ModParticles.VOID_WISP,
                x + Math.cos(a) * r - fx * 0.2, y + h, z + Math.sin(a) * r - fz * 0.2,
                Math.cos(a) * 0.008, 0.01 + this.field_5974.method_43058() * 0.012, Math.sin(a) * 0.008);
        }
        // An upper wisp from time to time, and a drip falling at the sides.
        if (this.field_5974.method_43057() < 0.7f) {
            double a = this.field_5974.method_43058() * Math.PI * 2.0;
            double r = 0.3 + this.field_5974.method_43058() * 0.18;
            level.method_8406(ModParticles.VOID_WISP,
                x + Math.cos(a) * r - fx * 0.25, y + 1.6 + this.field_5974.method_43058() * 0.7,
                z + Math.sin(a) * r - fz * 0.25, Math.cos(a) * 0.006, 0.012, Math.sin(a) * 0.006);
        }
        if (this.field_5974.method_43057() < 0.3f) {
            // The sideways offset runs along the perpendicular (−fz, fx), 0.4 to 0.55 blocks to
            // either side, with a downward velocity for the drip.
            double side = this.field_5974.method_43056() ? 1.0 : -1.0;
            double sideways = side * (0.4 + this.field_5974.method_43058() * 0.15);
            double back = 0.2 - this.field_5974.method_43058() * 0.2;
            level.method_8406(ModParticles.VOID_WISP,
                x - fz * sideways - fx * back, y + 1.2 + this.field_5974.method_43058() * 0.5,
                z + fx * sideways - fz * back, 0.0, -0.012, 0.0);
        }
        // Sparks drifting slowly down around the body.
        if (this.field_5974.method_43057() < 0.7f) {
            double a = this.field_5974.method_43058() * Math.PI * 2.0;
            double r = 0.3 + this.field_5974.method_43058() * 0.5;
            level.method_8406(ModParticles.VOID_SPARK,
                x + Math.cos(a) * r, y + 0.1 + this.field_5974.method_43058() * 2.2, z + Math.sin(a) * r,
                (this.field_5974.method_43058() - 0.5) * 0.01, -0.006, (this.field_5974.method_43058() - 0.5) * 0.01);
        }
    }

    private void playAttackSounds() {
        // Sound cues keyed to the same timeline ticks as the blows: SWING whooshes at its lunge
        // tick 8 and lands at 13, OVERHEAD whooshes at 13 and lands at 16.
        if (this.currentAttack == AttackType.SWING) {
            if (crossed(1)) {
                method_5783(ModSounds.ATTACK_GRUNT, 1.6f, randomPitch());
            }
            if (crossed(8)) {
                method_5783(ModSounds.SWING_WHOOSH, 1.4f, randomPitch());
            }
            if (crossed(22)) {
                method_5783(ModSounds.SWING_RECOVER, 0.9f, randomPitch());
            }
        } else if (this.currentAttack == AttackType.OVERHEAD) {
            if (crossed(1)) {
                method_5783(ModSounds.ATTACK_GRUNT, 1.6f, randomPitch());
            }
            if (crossed(13)) {
                method_5783(ModSounds.SWING_WHOOSH, 1.4f, 0.85f);
            }
            if (crossed(26)) {
                method_5783(ModSounds.SWING_RECOVER, 0.9f, randomPitch());
            }
        } else if (this.currentAttack == AttackType.STAB) {
            if (crossed(1)) {
                method_5783(ModSounds.ATTACK_GRUNT, 1.6f, randomPitch());
            }
            if (crossed(10)) {
                method_5783(ModSounds.SWING_WHOOSH, 1.4f, 1.15f);
            }
            if (crossed(20)) {
                method_5783(ModSounds.SWING_RECOVER, 0.9f, randomPitch());
            }
        } else if (this.currentAttack == AttackType.SNARE) {
            if (crossed(1)) {
                method_5783(ModSounds.ATTACK_GRUNT, 1.6f, 0.9f);
            }
            // The charge sound comes at tick 6, four ticks before the zone is marked.
            if (crossed(SNARE_MARK_TICK - 4)) {
                method_5783(ModSounds.TP_CHARGE, 1.4f, 1.3f);
            }
        } else if (this.currentAttack == AttackType.GRAB) {
            if (crossed(1)) {
                method_5783(ModSounds.RIBS_OPEN, 1.4f, randomPitch());
                method_5783(ModSounds.RIBS_FLESH, 1.0f, randomPitch());
            }
            // The grunt at tick 2 plays on only about half of grabs.
            if (crossed(2) && this.field_5974.method_43056()) {
                method_5783(ModSounds.ATTACK_GRUNT, 1.4f, randomPitch());
            }
            if (crossed(8)) {
                method_5783(ModSounds.RIBS_LUNGE, 1.3f, randomPitch());
            }
            if (crossed(11)) {
                method_5783(ModSounds.RIBS_SNAP, 1.5f, randomPitch());
            }
        }
    }

    private boolean soulRend(class_1309 target) {
        // Built fresh for each blow from the level's registry, with Drimm as the attacker.
        class_1282 source = new class_1282(this.method_37908().method_30349()
            .method_30530(class_7924.field_42534).method_40290(SOUL_REND), this);
        boolean hit = target.method_5643(source, HIT_DAMAGE);
        if (hit) {
            float yaw = this.method_36454() * class_3532.field_29847;
            // The push direction comes from Drimm's own yaw, not from the offset to the target;
            // method_6114 is then called with the target.
            target.method_6005(0.6, class_3532.method_15374(yaw), -class_3532.method_15362(yaw));
            this.method_6114(target);
        }
        return hit;
    }

    private boolean crossed(int tick) {
        // Fires when the integer tick steps past the mark in this update; as prevAttackTick starts
        // at 0, marks of 0 or below never fire.
        return this.prevAttackTick < tick && this.attackTick >= tick;
    }

    private float randomPitch() {
        // Uniform between 0.95 and 1.05.
        return 0.95f + this.field_5974.method_43057() * 0.1f;
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        // Silent while vanished or when method_6510 is false.
        return method_6510() && !isVanished() ? ModSounds.AMBIENT : null;
    }

    @Override
    public int method_5970() {
        return 140;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return ModSounds.HURT;
    }

    @Override
    protected class_3414 method_6002() {
        return ModSounds.DEATH;
    }

    @Override
    protected float method_6107() {
        return 1.6f;
    }

    /** Turns to the target and, when on the ground, lunges toward it, stopping at the move's stop
     *  distance. */
    private void lungeAt(class_1309 target, AttackType attack) {
        // Always turns to face the target first, even when no movement follows.
        double dx = target.method_23317() - this.method_23317();
        double dz = target.method_23321() - this.method_23321();
        double distance = Math.sqrt(dx * dx + dz * dz);
        float yaw = (float) (class_3532.method_15349(dz, dx) * class_3532.field_29848) - 90.0f;
        this.method_36456(yaw);
        this.field_6283 = yaw;
        this.field_6241 = yaw;
        double travel = distance - attack.lungeStopDistance;
        // Also guards the division below: at zero distance travel is negative, so it returns
        // before dividing.
        if (travel <= 0.1 || !method_24828()) {
            // Already in reach, or airborne.
            return;
        }
        // Example: SWING at 5.0 blocks has travel 5.0 − 2.4 = 2.6 and speed 2.6 / 2.2 ≈ 1.18; at
        // 6.0 blocks travel 3.6 would give 1.64, capped at 1.3. Vertical velocity is kept.
        double speed = Math.min(1.3, travel / 2.2);
        this.method_18800(dx / distance * speed, this.method_18798().field_1351, dz / distance * speed);
        this.field_6007 = true;
    }

    private boolean canHit(class_1309 target, AttackType type) {
        // Adds 0.5 of slack and compares squared: SWING reaches 3.7 blocks, 13.69 squared, and
        // line of sight is also needed.
        double reach = type.hitReach + 0.5;
        return this.method_5858(target) <= reach * reach && method_6057(target);
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The "main" controller always loops IDLE, blending over 5 ticks.
        controllers.add(new AnimationController<>(this, "main", 5, state -> state.setAndContinue(IDLE)));
        // The "attack" controller stops on its own and plays only triggered animations; when
        // enraged it runs 1.3 times faster, matching timelineSpeed() so animation frames stay
        // aligned with hit ticks. The trigger names must match every string passed to triggerAnim.
        controllers.add(new AnimationController<DrimmEntity>(this, "attack", 3, state -> PlayState.STOP)
            .setAnimationSpeedHandler(drimm -> drimm.isEnraged() ? ENRAGED_ATTACK_SPEED : 1.0)
            .triggerableAnim("swing", SWING)
            .triggerableAnim("grab", GRAB)
            .triggerableAnim("overhead", OVERHEAD)
            .triggerableAnim("stab", STAB)
            .triggerableAnim("vanish", VANISH)
            .triggerableAnim("emerge", EMERGE)
            .triggerableAnim("snare", SNARE)
            .triggerableAnim("stun", STUN));
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
