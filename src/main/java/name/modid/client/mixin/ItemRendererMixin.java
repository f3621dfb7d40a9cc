/*
 * Replaces the model argument of class_918.method_23179 with whatever HeldItemModels.swap returns
 * for the item stack and display context of the same call.
 */
package name.modid.client.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import name.modid.client.render.HeldItemModels;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_811;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Environment(EnvType.CLIENT)
@Mixin(class_918.class)
public abstract class ItemRendererMixin {
    /**
     * Because the injection is at HEAD, the argument is replaced before the method body runs, so
     * every later step of the method sees the swapped model.
     */
    @ModifyVariable(method = "method_23179", at = @At("HEAD"), argsOnly = true)
    private class_1087 drimm$heldModel(class_1087 model, @Local(argsOnly = true) class_1799 stack, @Local(argsOnly = true) class_811 ctx) {
        return HeldItemModels.swap(model, stack, ctx);
    }
}
