// Plain stand-in for Minecraft's Particle (class_703): moves by its velocity, slowed each tick, until its age is up.
// Its state is public here so the host and tests can read it (protected in the game).
package net.minecraft;

public abstract class class_703 {
    public final class_638 field_3851;
    public double field_3874;
    public double field_3854;
    public double field_3871;
    public double field_3852;
    public double field_3869;
    public double field_3850;
    public int field_3866;
    public int field_3847;
    public float field_3841 = 1.0F;
    public float field_28786 = 0.98F;
    public boolean field_3843;

    protected class_703(class_638 world, double x, double y, double z) {
        this.field_3851 = world;
        this.field_3874 = x;
        this.field_3854 = y;
        this.field_3871 = z;
    }

    public void method_3070() {
        if (field_3866++ >= field_3847) {
            method_3085();
            return;
        }
        field_3874 += field_3852;
        field_3854 += field_3869;
        field_3871 += field_3850;
        field_3852 *= field_28786;
        field_3869 *= field_28786;
        field_3850 *= field_28786;
    }

    public void method_3085() {
        field_3843 = true;
    }

    public boolean method_3086() {
        return !field_3843;
    }

    public abstract class_3999 method_18122();
}
