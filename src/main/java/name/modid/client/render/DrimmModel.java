/*
 * Adds a procedural "dazzle" pose on top of the Drimm's GeckoLib animations. After the normal
 * animation is applied, it adds extra rotations to named bones, scaled by the entity's dazzle
 * progress at the partial tick. A sine tremor grows with that progress.
 */
package name.modid.client.render;

import name.modid.Drimm;
import name.modid.entity.DrimmEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;

@Environment(EnvType.CLIENT)
public class DrimmModel extends DefaultedEntityGeoModel<DrimmEntity> {
    private static final float DEG = (float) (Math.PI / 180.0);

    public DrimmModel() {
        super(Drimm.id("drimm"), true);
    }

    @Override
    public void setCustomAnimations(DrimmEntity drimm, long instanceId, AnimationState<DrimmEntity> state) {
        super.setCustomAnimations(drimm, instanceId, state);

        float p = drimm.getDazzle(state.getPartialTick());
        // Below this threshold the pose is skipped, which leaves the keyframed animation
        // untouched.
        if (p <= 0.001F) return;

        // smoothstep of the dazzle progress
        float e = p * p * (3.0F - 2.0F * p);
        float age = drimm.field_6012 + state.getPartialTick();
        // The tremor oscillates with age at 2.3 radians per tick and is weighted by p squared. At
        // p = 0.5 it swings at most ±0.25, while e is already 0.5.
        float trem = class_3532.method_15374(age * 2.3F) * p * p;

        add("neck", 14.0F * e, -26.0F * e, 6.0F * trem);
        add("neck2", 6.0F * e, -12.0F * e, 0.0F);
        add("body", 5.0F * e, 0.0F, 0.0F);

        add("jaw_left", 0.0F, 20.0F * e, 0.0F);
        add("jaw_right", 0.0F, -20.0F * e, 0.0F);

        add("left_arm", 71.0F * e, 0.0F, -33.0F * e);
        add("left_forearm", 41.0F * e, 0.0F, 0.0F);
        add("left_hand", 12.0F * e + 8.0F * trem, 0.0F, 0.0F);
        add("right_arm", -8.0F * e, 0.0F, 8.0F * e);
    }

    /**
     * Adds rather than sets, so the offsets stack on the animated rotation. The inputs are degrees
     * converted to radians through DEG, and bones missing from the model are skipped without
     * error.
     */
    private void add(String boneName, float xDeg, float yDeg, float zDeg) {
        GeoBone bone = this.getAnimationProcessor().getBone(boneName);
        if (bone != null) {
            bone.setRotX(bone.getRotX() + xDeg * DEG);
            bone.setRotY(bone.getRotY() + yDeg * DEG);
            bone.setRotZ(bone.getRotZ() + zDeg * DEG);
        }
    }
}
