/*
 * Renders the salesman entity with a class_620 model baked from layer field_27627 and a fixed body
 * texture. An extra class_4606 feature takes its render type from a separate eyes texture. The
 * shadow size passed to the superclass is 0.5.
 */
package name.modid.client.render;

import name.modid.Drimm;
import name.modid.entity.SalesmanEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4606;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_620;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class SalesmanRenderer extends class_927<SalesmanEntity, class_620<SalesmanEntity>> {
    private static final class_2960 TEXTURE = Drimm.id("textures/entity/mysterious_salesman.png");
    /**
     * The eyes render type is built once and returned by the anonymous feature on every call.
     */
    private static final class_1921 EYES = class_1921.method_23026(Drimm.id("textures/entity/mysterious_salesman_eyes.png"));

    public SalesmanRenderer(class_5617.class_5618 context) {
        super(context, new class_620<>(context.method_32167(class_5602.field_27627)), 0.5F);
        this.method_4046(new class_4606<SalesmanEntity, class_620<SalesmanEntity>>(this) {
            @Override
            public class_1921 method_23193() {
                return EYES;
            }
        });
    }

    @Override
    public class_2960 method_3931(SalesmanEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void method_4042(SalesmanEntity entity, class_4587 poseStack, float partialTick) {
        // Scaling by 1 on every axis leaves the pose stack unchanged, so the entity draws at its
        // model's own size.
        poseStack.method_22905(1.0F, 1.0F, 1.0F);
    }
}
