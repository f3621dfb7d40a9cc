// Plain stand-in for GeckoLib's AnimationProcessor: a model's bones by name for this frame.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import software.bernie.geckolib.cache.object.GeoBone;

public class AnimationProcessor {
    private final Map<String, GeoBone> bones = new HashMap<>();

    public GeoBone getBone(String boneName) {
        return bones.get(boneName);
    }

    /** Host side: the named bones at rest, as GeckoLib resets them before each frame. */
    public void resetBones(List<String> boneNames) {
        bones.clear();
        boneNames.forEach(name -> bones.put(name, new GeoBone()));
    }
}
