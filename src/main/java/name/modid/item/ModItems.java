/*
 * Registers three items under Drimm.id names when the class loads. register() then adds each item
 * to a different creative tab through Fabric's ItemGroupEvents. The spawn egg reads
 * ModEntities.DRIMM, so referring to it here makes that entity type exist before the egg is built.
 */
package name.modid.item;

import name.modid.Drimm;
import name.modid.entity.ModEntities;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class ModItems {
    public static final class_1792 DRIMM_SPAWN_EGG = class_2378.method_10230(
        class_7923.field_41178,
        Drimm.id("drimm_spawn_egg"),
        new class_1826(ModEntities.DRIMM, 0x16131A, 0x7A2E2E, new class_1792.class_1793())
    );

    public static final class_1792 MEDKIT = class_2378.method_10230(
        class_7923.field_41178,
        Drimm.id("medkit"),
        new MedkitItem(new class_1792.class_1793().method_7889(8))
    );

    /** The flashlight's battery is its durability: one point per second of use. */
    public static final class_1792 FLASHLIGHT = class_2378.method_10230(
        class_7923.field_41178,
        Drimm.id("flashlight"),
        new FlashlightItem(new class_1792.class_1793().method_7895(FlashlightItem.BATTERY_SECONDS)
            .method_57349(ModComponents.FLASHLIGHT_ON, false))
    );

    private ModItems() {
    }

    /**
     * Each lambda runs later, when its tab builds its entries, not at this call.
     */
    public static void register() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205)
            .register(entries -> entries.method_45421(DRIMM_SPAWN_EGG));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
            .register(entries -> entries.method_45421(FLASHLIGHT));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061)
            .register(entries -> entries.method_45421(MEDKIT));
    }
}
