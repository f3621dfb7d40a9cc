/*
 * Registers three simple particle types under the mod's namespace as soon as the class loads, each
 * static field going through register(String) in declaration order; calling the empty register()
 * triggers that loading.
 */
package name.modid.particle;

import name.modid.Drimm;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_7923;

/** Drimm's void particles. */
public final class ModParticles {
    public static final class_2400 VOID_SMOKE = register("void_smoke");
    public static final class_2400 VOID_WISP = register("void_wisp");
    public static final class_2400 VOID_SPARK = register("void_spark");

    private ModParticles() {}

    /**
     * FabricParticleTypes.simple() gives a type that carries no extra data.
     */
    private static class_2400 register(String path) {
        return class_2378.method_10230(class_7923.field_41180, Drimm.id(path), FabricParticleTypes.simple());
    }

    /** No-op that forces the class (and therefore the registrations) to load. */
    public static void register() {}
}
