// Plain stand-in for Minecraft's SoundEvents (class_3417): the vanilla sounds the mod plays.
package net.minecraft;

public final class class_3417 {
    /**
     * The reference here is built directly and registered nowhere, unlike Minecraft, whose
     * SoundEvents entries are registered in the sound event registry.
     */
    public static final class_6880.class_6883<class_3414> field_14564 = new class_6880.class_6883<>(
        class_5321.method_29179(class_5321.ofRegistry(class_2960.method_60655("minecraft", "sound_event")),
            class_2960.method_60655("minecraft", "ambient.cave")), of("ambient.cave"));
    public static final class_3414 field_14709 = of("entity.player.levelup");
    public static final class_3414 field_14962 = of("ui.button.click");
    public static final class_3414 field_14983 = of("item.armor.equip_leather");
    public static final class_3414 field_15075 = of("entity.item.break");
    public static final class_3414 field_26980 = of("block.amethyst_block.chime");
    public static final class_3414 field_17747 = of("entity.villager.ambient");
    public static final class_3414 field_17748 = of("entity.villager.death");
    public static final class_3414 field_17749 = of("entity.villager.hurt");
    public static final class_3414 field_17750 = of("entity.villager.no");
    public static final class_3414 field_17751 = of("entity.villager.trade");
    public static final class_3414 field_17752 = of("entity.villager.yes");
    public static final class_3414 field_18314 = of("entity.wandering_trader.reappeared");
    public static final class_3414 field_18315 = of("entity.wandering_trader.disappeared");

    private class_3417() {
    }

    private static class_3414 of(String path) {
        return class_3414.method_47908(class_2960.method_60655("minecraft", path));
    }
}
