// Plain stand-in for GeckoLib's GeoEntity (GeoAnimatable folded in): an entity animated by GeckoLib controllers.
package software.bernie.geckolib.animatable;

import net.minecraft.class_1297;
import net.minecraft.class_3218;

import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;

public interface GeoEntity {
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    AnimatableInstanceCache getAnimatableInstanceCache();

    /** Plays a triggerable animation of the named controller; the server sends it to the entity's client copy. */
    default void triggerAnim(String controllerName, String animName) {
        class_1297 entity = (class_1297) this;
        if (entity.method_37908() instanceof class_3218 server) {
            // GeckoLib sends a packet here; this stub queues a callback instead.
            server.sent.add(client -> {
                if (client.method_8469(entity.method_5628()) instanceof GeoEntity copy) {
                    copy.triggerAnim(controllerName, animName);
                }
            });
        } else {
            getAnimatableInstanceCache().getManagerForId(entity.method_5628()).tryTriggerAnimation(controllerName, animName);
        }
    }
}
