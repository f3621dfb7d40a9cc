// Plain stand-in for GeckoLib's AnimationController: picks an animatable's animation each frame through its handler,
// and plays the triggerable animations it is told to.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import software.bernie.geckolib.animatable.GeoEntity;

public class AnimationController<T extends GeoEntity> {
    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> stateHandler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    private Function<T, Double> animationSpeedModifier = animatable -> 1.0;
    private RawAnimation currentRawAnimation;
    private RawAnimation triggeredAnimation;

    /** transitionTickTime: ticks to blend into a new animation (no blending here). */
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable;
        this.name = name;
        this.stateHandler = animationHandler;
    }

    public String getName() {
        return name;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public AnimationController<T> setAnimationSpeedHandler(Function<T, Double> speedModFunction) {
        this.animationSpeedModifier = speedModFunction;
        return this;
    }

    public double getAnimationSpeed() {
        return animationSpeedModifier.apply(animatable);
    }

    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerableAnimations.get(animName);
        // A triggered animation stays set here until another replaces it, while GeckoLib clears it
        // once it has played through, unless it loops.
        if (animation != null) triggeredAnimation = animation;
        return animation != null;
    }

    public RawAnimation getTriggeredAnimation() {
        return triggeredAnimation;
    }

    public void setAnimation(RawAnimation animation) {
        currentRawAnimation = animation;
    }

    public RawAnimation getCurrentRawAnimation() {
        return currentRawAnimation;
    }

    /** Host side: one frame of the handler; STOP ends the current animation. */
    public void process(AnimationState<T> state) {
        state.controller = this;
        if (stateHandler.handle(state) == PlayState.STOP) currentRawAnimation = null;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoEntity> {
        PlayState handle(AnimationState<A> state);
    }
}
