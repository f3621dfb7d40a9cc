// Plain stand-in for GeckoLib's AnimationState: what a controller's handler sees in one frame.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoEntity;

public class AnimationState<T extends GeoEntity> {
    private final float partialTick;
    AnimationController<T> controller;

    public AnimationState(float partialTick) {
        this.partialTick = partialTick;
    }

    public float getPartialTick() {
        return partialTick;
    }

    public PlayState setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
