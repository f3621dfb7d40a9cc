// Plain stand-in for Minecraft's BlockHitResult (class_3965).
package net.minecraft;

public class class_3965 extends class_239 {
    private final boolean missed;

    /**
     * Unlike Minecraft's, holds no side or block.
     */
    public class_3965(class_243 pos, boolean missed) {
        super(pos);
        this.missed = missed;
    }

    @Override
    public class_240 method_17783() {
        return missed ? class_240.field_1333 : class_240.field_1332;
    }
}
