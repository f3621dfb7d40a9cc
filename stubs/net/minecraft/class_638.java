// Plain stand-in for Minecraft's ClientWorld (class_638): a client-side world that also keeps its particles.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

public class class_638 extends class_1937 {
    /** Host side: the live particles, as the particle manager keeps them. */
    public final List<class_703> particles = new ArrayList<>();

    public class_638(class_5321<class_1937> registryKey) {
        super(registryKey, true);
    }

    public void method_8435(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    /** Makes the particle through the factory registered for its type; types without one make none. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void method_8406(class_2394 parameters, double x, double y, double z, double vx, double vy, double vz) {
        class_707 factory = ParticleFactoryRegistry.getInstance().get(parameters.method_10295());
        class_703 particle = factory == null ? null : factory.method_3090(parameters, this, x, y, z, vx, vy, vz);
        if (particle != null) particles.add(particle);
    }

    /** Host side: the world's tick, then each particle ticks and the dead ones are dropped. */
    @Override
    public void tickWorld() {
        super.tickWorld();
        particles.forEach(class_703::method_3070);
        particles.removeIf(particle -> !particle.method_3086());
    }
}
