// Plain stand-in for GeckoLib's RawAnimation: named animations to play in order, each once or looping.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    private final List<Stage> animationList = new ArrayList<>();

    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenPlay(String animationName) {
        animationList.add(new Stage(animationName, false));
        return this;
    }

    public RawAnimation thenLoop(String animationName) {
        animationList.add(new Stage(animationName, true));
        return this;
    }

    public List<Stage> getAnimationStages() {
        return animationList;
    }

    /**
     * Keeps only a loop flag, unlike GeckoLib's stage, which holds a loop type and extra wait
     * ticks.
     */
    public record Stage(String animationName, boolean loops) {
    }
}
