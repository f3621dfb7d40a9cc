package name.modid.effect;

import name.modid.Drimm;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_4081;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/** The mod's status effects. */
public final class ModEffects {
    /** Thick fog for every survivor in the last three minutes of the night. */
    public static final class_6880<class_1291> REIGN_OF_DARKNESS = class_2378.method_47985(
        class_7923.field_41174,
        Drimm.id("reign_of_darkness"),
        new class_1291(class_4081.field_18272, 0x1A0D26) {}
    );

    private ModEffects() {}

    /** No-op that forces the class (and therefore the registration) to load. */
    public static void register() {}
}
