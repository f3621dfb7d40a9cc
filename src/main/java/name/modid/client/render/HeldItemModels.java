/*
 * Swaps the flat medkit and flashlight models for separate 3D models outside the four listed
 * display contexts. register asks the model loader to load the two extra model ids. swap, called
 * from ItemRendererMixin, looks those models up by id at render time and falls back to the model
 * it was given.
 */
package name.modid.client.render;

import name.modid.Drimm;
import name.modid.item.ModItems;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_811;

@Environment(EnvType.CLIENT)
public final class HeldItemModels {

    private static final class_2960 MEDKIT_3D = Drimm.id("item/medkit_3d");
    private static final class_2960 FLASHLIGHT_3D = Drimm.id("item/flashlight_3d");

    private HeldItemModels() {
    }

    public static void register() {
        ModelLoadingPlugin.register(ctx -> ctx.addModels(MEDKIT_3D, FLASHLIGHT_3D));
    }

    public static class_1087 swap(class_1087 original, class_1799 stack, class_811 ctx) {
        // keep the flat model outside of hand contexts
        if (ctx == class_811.field_4317
                || ctx == class_811.field_4318
                || ctx == class_811.field_4319
                || ctx == class_811.field_4315) {
            return original;
        }

        class_2960 replacement;
        if (stack.method_31574(ModItems.MEDKIT)) {
            replacement = MEDKIT_3D;
        } else if (stack.method_31574(ModItems.FLASHLIGHT)) {
            replacement = FLASHLIGHT_3D;
        } else {
            return original;
        }

        // A null lookup falls back to the original model, so a missing extra model never leaves
        // the item without one.
        class_1087 custom = class_310.method_1551().method_1554().getModel(replacement);
        return custom != null ? custom : original;
    }
}
