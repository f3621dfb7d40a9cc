// Plain stand-in for GeckoLib's GeoEntity (GeoAnimatable folded in): an entity animated by GeckoLib controllers.
package software.bernie.geckolib.animatable;

import net.minecraft.class_1297;

import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;

public interface GeoEntity {
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    AnimatableInstanceCache getAnimatableInstanceCache();

    /** Plays a triggerable animation of the named controller. GeckoLib sends it from the server to the clients;
     *  with no network here it is set on this entity's own controller. */
    default void triggerAnim(String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(((class_1297) this).method_5628())
            .tryTriggerAnimation(controllerName, animName);
    }
}
