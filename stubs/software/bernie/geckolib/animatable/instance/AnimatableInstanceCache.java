// Plain stand-in for GeckoLib's AnimatableInstanceCache: the animation manager of each instance of an animatable.
package software.bernie.geckolib.animatable.instance;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animation.AnimatableManager;

public class AnimatableInstanceCache {
    private final GeoEntity animatable;
    private final Map<Long, AnimatableManager> managers = new HashMap<>();

    public AnimatableInstanceCache(GeoEntity animatable) {
        this.animatable = animatable;
    }

    public AnimatableManager getManagerForId(long uniqueId) {
        return managers.computeIfAbsent(uniqueId, id -> new AnimatableManager(animatable));
    }
}
