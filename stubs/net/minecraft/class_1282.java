// Plain stand-in for Minecraft's DamageSource (class_1282): a damage type and the entity behind it.
package net.minecraft;

public class class_1282 {
    private final class_6880<class_8110> type;
    private final class_1297 attacker;

    public class_1282(class_6880<class_8110> type, class_1297 attacker) {
        this.type = type;
        this.attacker = attacker;
    }

    public boolean method_48789(class_6862<class_8110> tag) {
        return type instanceof class_6880.class_6883<class_8110> ref && tag.members().contains(ref.method_40237().method_29177());
    }

    public class_1297 method_5529() {
        return attacker;
    }

    /** The direct source; a melee hit's is its attacker (projectiles are not modelled). */
    public class_1297 method_5526() {
        return attacker;
    }

    /** Host side: the damage type's entry. */
    public class_6880<class_8110> method_48792() {
        return type;
    }
}
