package name.modid.item;

import com.mojang.serialization.Codec;

import name.modid.Drimm;

import net.minecraft.class_2378;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

public final class ModComponents {
    /** Flashlight toggle state, saved with the stack and synced to clients. */
    public static final class_9331<Boolean> FLASHLIGHT_ON = class_2378.method_10230(
        class_7923.field_49658,
        Drimm.id("flashlight_on"),
        class_9331.<Boolean>method_57873()
            .method_57881(Codec.BOOL)
            .method_57882(class_9135.field_48547)
            .method_57880()
    );

    private ModComponents() {
    }

    public static void register() {
        // Force class-load so registration runs.
    }
}
