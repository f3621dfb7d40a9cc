package name.modid.entity.ai;

import java.util.EnumSet;

import name.modid.entity.DrimmEntity;

import net.minecraft.class_1309;
import net.minecraft.class_1352;

/**
 * Drives Drimm's hunt while it has a living target: starts the move that
 * {@link DrimmEntity#chooseAttack} or {@link DrimmEntity#chooseSpecialAttack}
 * gives, else tries a teleport, else walks toward the target. The moves'
 * timelines themselves run in {@link DrimmEntity}'s tick.
 */
public class DrimmAttackGoal extends class_1352 {
    private final DrimmEntity drimm;
    private final double speed;

    public DrimmAttackGoal(DrimmEntity drimm, double speed) {
        this.drimm = drimm;
        this.speed = speed;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        class_1309 target = drimm.method_5968();
        return target != null && target.method_5805();
    }

    @Override
    public void method_6269() {
        drimm.method_19540(true);
    }

    @Override
    public void method_6270() {
        drimm.method_19540(false);
        drimm.method_5942().method_6340();
    }

    @Override
    public void method_6268() {
        class_1309 target = drimm.method_5968();
        if (target == null || drimm.isAttacking()) return;

        drimm.method_5988().method_6226(target, 30.0f, 30.0f);
        DrimmEntity.AttackType attack = drimm.chooseAttack(target);
        if (attack == null) attack = drimm.chooseSpecialAttack(target);
        if (attack != null) {
            drimm.startAttack(attack);
        } else if (!drimm.tryStartTeleport(target)) {
            drimm.method_5942().method_6335(target, speed);
        }
    }
}
