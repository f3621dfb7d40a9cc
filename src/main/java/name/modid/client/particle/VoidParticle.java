package name.modid.client.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/** Drimm's void particles: they keep the drift their spawner gives them, slow a little each tick and fade out. */
@Environment(EnvType.CLIENT)
public class VoidParticle extends class_4003 {
    /** Share of its velocity a particle keeps each tick. */
    private static final float DRAG = 0.96F;

    /** Each kind's shortest life in ticks (up to half again at random) and its size. */
    public enum Kind {
        SMOKE(40, 0.3F),
        WISP(28, 0.15F),
        SPARK(16, 0.06F);

        private final int life;
        private final float size;

        Kind(int life, float size) {
            this.life = life;
            this.size = size;
        }
    }

    private final class_4002 sprites;

    protected VoidParticle(class_638 world, double x, double y, double z, double vx, double vy, double vz,
                           class_4002 sprites, Kind kind) {
        super(world, x, y, z);
        this.field_3852 = vx;
        this.field_3869 = vy;
        this.field_3850 = vz;
        this.field_28786 = DRAG;
        this.field_3847 = kind.life + world.field_9229.method_43048(kind.life / 2 + 1);
        this.field_17867 = kind.size;
        this.sprites = sprites;
        this.method_18142(sprites);
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Override
    public void method_3070() {
        super.method_3070();
        this.field_3841 = 1.0F - (float) this.field_3866 / this.field_3847;
        this.method_18142(this.sprites);
    }

    /** Makes the void particles of one kind, with their type's sprites. */
    @Environment(EnvType.CLIENT)
    public record Provider(class_4002 sprites, Kind kind) implements class_707<class_2400> {
        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z,
                                     double vx, double vy, double vz) {
            return new VoidParticle(world, x, y, z, vx, vy, vz, sprites, kind);
        }
    }
}
