/*
 * Builds and registers two entity types in a registry when the class first loads, each under a
 * Drimm.id name. register() then gives both types their default attributes from each entity
 * class's createAttributes factory. Reading DRIMM and SALESMAN inside register() forces those
 * static fields to be created first, so attributes are never attached to a type that does not yet
 * exist.
 */
package name.modid.entity;

import name.modid.Drimm;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public final class ModEntities {
    /**
     * Sizes are 1.2 by 2.8 with 2.45 passed to method_55687. This builder also calls method_19947,
     * which SALESMAN's builder does not.
     */
    public static final class_1299<DrimmEntity> DRIMM = class_2378.method_10230(
        class_7923.field_41177,
        Drimm.id("drimm"),
        class_1299.class_1300.method_5903(DrimmEntity::new, class_1311.field_6302)
            .method_17687(1.2f, 2.8f)
            .method_19947()
            .method_55687(2.45f)
            .method_27299(10)
            .method_5905("drimm")
    );

    public static final class_1299<SalesmanEntity> SALESMAN = class_2378.method_10230(
        class_7923.field_41177,
        Drimm.id("mysterious_salesman"),
        class_1299.class_1300.method_5903(SalesmanEntity::new, class_1311.field_17715)
            .method_17687(0.6f, 1.95f)
            .method_55687(1.62f)
            .method_27299(10)
            .method_5905("mysterious_salesman")
    );

    private ModEntities() {}

    /**
     * Call once during mod setup; each call registers default attributes for both types again.
     */
    public static void register() {
        FabricDefaultAttributeRegistry.register(DRIMM, DrimmEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(SALESMAN, SalesmanEntity.createAttributes());
    }
}
