// Plain stand-in for Minecraft's DamageTypeTags (class_8103).
package net.minecraft;

import java.util.Set;

public final class class_8103 {
    /** BYPASSES_INVULNERABILITY: the vanilla /kill and void damage types. */
    public static final class_6862<class_8110> field_42242 = new class_6862<>(
        class_2960.method_60655("minecraft", "bypasses_invulnerability"),
        Set.of(class_2960.method_60655("minecraft", "generic_kill"), class_2960.method_60655("minecraft", "out_of_world")));

    private class_8103() {
    }
}
