// Plain stand-in for GeckoLib's DefaultedEntityGeoModel (GeoModel folded in): an entity's geo model, animations and
// texture at GeckoLib's default paths, and the bones read from the geo file.
package software.bernie.geckolib.model;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.class_2960;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationProcessor;
import software.bernie.geckolib.animation.AnimationState;

public class DefaultedEntityGeoModel<T extends GeoEntity> {
    private final class_2960 modelPath;
    private final class_2960 texturePath;
    private final AnimationProcessor processor = new AnimationProcessor();
    private List<String> boneNames;

    /** turnsHead turns a "head" bone with the entity's look; nothing is drawn here, so it is not kept. */
    public DefaultedEntityGeoModel(class_2960 assetSubpath, boolean turnsHead) {
        this.modelPath = path(assetSubpath, "geo/entity/", ".geo.json");
        this.texturePath = path(assetSubpath, "textures/entity/", ".png");
    }

    private static class_2960 path(class_2960 subpath, String folder, String suffix) {
        return class_2960.method_60655(subpath.method_12836(), folder + subpath.method_12832() + suffix);
    }

    public class_2960 getTextureResource(T animatable) {
        return texturePath;
    }

    public AnimationProcessor getAnimationProcessor() {
        return processor;
    }

    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
    }

    /** One frame: the bones at rest, each controller's handler, then the custom animations. */
    @SuppressWarnings("unchecked")
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        if (boneNames == null) boneNames = readBoneNames();
        processor.resetBones(boneNames);
        for (AnimationController<?> controller : animatable.getAnimatableInstanceCache().getManagerForId(instanceId)
                .getAnimationControllers().values()) {
            ((AnimationController<T>) controller).process(animationState);
        }
        setCustomAnimations(animatable, instanceId, animationState);
    }

    private List<String> readBoneNames() {
        List<String> names = new ArrayList<>();
        String file = "/assets/" + modelPath.method_12836() + "/" + modelPath.method_12832();
        try (Reader in = new InputStreamReader(DefaultedEntityGeoModel.class.getResourceAsStream(file))) {
            JsonElement geometry = JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("minecraft:geometry").get(0);
            for (JsonElement bone : geometry.getAsJsonObject().getAsJsonArray("bones")) {
                names.add(bone.getAsJsonObject().get("name").getAsString());
            }
        } catch (Exception e) {
            throw new IllegalStateException("No geo model " + file, e);
        }
        return names;
    }
}
