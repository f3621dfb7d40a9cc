// Plain stand-in for Minecraft's SpriteBillboardParticle (class_4003), with BillboardParticle folded in:
// a particle drawn as a sprite of some size facing the camera.
package net.minecraft;

public abstract class class_4003 extends class_703 {
    public class_1058 field_17886;
    /**
     * Fixed here; Minecraft randomizes 0.1 to 0.2.
     */
    public float field_17867 = 0.1F;

    protected class_4003(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    /** Picks the sprite for the particle's age, so the sprites play through over its life. */
    public void method_18142(class_4002 spriteProvider) {
        if (!field_3843) field_17886 = spriteProvider.method_18138(field_3866, field_3847);
    }
}
