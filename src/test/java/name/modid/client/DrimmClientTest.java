/*
 * Checks the mod's client side by booting the mod once and then giving each test a fresh client,
 * world and player at (0, 64, 0). Time moves only through tick(n), which calls the client's
 * method_1574 n times. drimm(x) spawns a Drimm in that world, and sync pushes a value into its
 * tracker as a server update would. layer() and fogEnd(...) read back the sound and fog state the
 * assertions compare. Client state from earlier tests does not carry over, but anything registered
 * by the boot does.
 */
package name.modid.client;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.systems.RenderSystem;

import name.modid.Drimm;
import name.modid.TestBoot;
import name.modid.client.effect.ReignOfDarknessFog;
import name.modid.client.particle.VoidParticle;
import name.modid.client.render.DrimmModel;
import name.modid.client.render.DrimmRenderer;
import name.modid.client.render.HeldItemModels;
import name.modid.client.render.SalesmanRenderer;
import name.modid.effect.ModEffects;
import name.modid.entity.DrimmEntity;
import name.modid.entity.ModEntities;
import name.modid.item.ModItems;
import name.modid.particle.ModParticles;
import name.modid.sound.ModSounds;
import name.modid.world.NightHunt;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandler;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;

class DrimmClientTest {
    /**
     * Water colour the tests expect outside the night window and outside the overworld; every
     * water check compares getFluidColor against it.
     */
    private static final int BIOME_WATER = 0x3F76E4;
    private class_310 client;
    private class_638 world;

    /**
     * Runs before every test, so each test can swap or null client.field_1687 without affecting
     * the next one.
     */
    @BeforeEach
    void start() {
        TestBoot.boot();
        client = new class_310();
        // Chained assignment, so the client's field_1687 and this test's world start as the same
        // object; later tests replace only the client's reference.
        client.field_1687 = world = new class_638(class_1937.field_25179);
        client.field_1724 = new class_746(world, new GameProfile(UUID.randomUUID(), "player1"));
        // With the player at (0, 64, 0) and drimm(x) spawning at (x, 64, 0), a Drimm's distance
        // from the player is just |x|, e.g. drimm(40) is 40 blocks away.
        client.field_1724.method_5814(0, 64, 0);
    }

    private void tick(int n) {
        for (int i = 0; i < n; i++) client.method_1574();
    }

    private DrimmEntity drimm(double x) {
        DrimmEntity drimm = new DrimmEntity(ModEntities.DRIMM, world);
        drimm.method_5814(x, 64, 0);
        world.method_8649(drimm);
        return drimm;
    }

    /** Sets one of Drimm's synced values, as the server's updates would. */
    @SuppressWarnings("unchecked")
    private static void sync(DrimmEntity drimm, String key, Object value) throws ReflectiveOperationException {
        // key must name a static field of DrimmEntity, hence data.get(null); a wrong name throws
        // NoSuchFieldException, which the tests pass on.
        Field data = DrimmEntity.class.getDeclaredField(key);
        // The tracker is declared on class_1297, not on DrimmEntity, and getDeclaredField does not
        // search superclasses, so it is looked up there.
        Field tracker = class_1297.class.getDeclaredField("field_6011");
        data.setAccessible(true);
        tracker.setAccessible(true);
        ((class_2945) tracker.get(drimm)).method_12778((class_2940<Object>) data.get(null), value);
    }

    @Test
    void clientStartBuildsRenderersParticlesAndModels() {
        // assertInstanceOf also fails on null, so a type with no renderer fails here.
        assertInstanceOf(DrimmRenderer.class, client.renderers.get(ModEntities.DRIMM));
        assertInstanceOf(SalesmanRenderer.class, client.renderers.get(ModEntities.SALESMAN));
        // Order must follow VoidParticle.Kind's declaration order: the i-th type must give the
        // i-th kind, e.g. VOID_WISP with Kind.values()[1].
        List<class_2400> types = List.of(ModParticles.VOID_SMOKE, ModParticles.VOID_WISP, ModParticles.VOID_SPARK);
        for (int i = 0; i < types.size(); i++) {
            assertEquals(VoidParticle.Kind.values()[i],
                ((VoidParticle.Provider) ParticleFactoryRegistry.getInstance().get(types.get(i))).kind());
        }
        assertNotNull(client.method_1554().getModel(Drimm.id("item/medkit_3d")));
        assertNotNull(client.method_1554().getModel(Drimm.id("item/flashlight_3d")));
    }

    @Test
    void drimmAnimatesAndTurnsItsBonesWhenDazzled() throws ReflectiveOperationException {
        DrimmEntity drimm = drimm(3);
        AnimatableManager manager = drimm.getAnimatableInstanceCache().getManagerForId(drimm.method_5628());
        // An exact set, so an added or renamed controller fails the test.
        assertEquals(Set.of("main", "attack"), manager.getAnimationControllers().keySet());
        AnimationController<?> attack = manager.getAnimationControllers().get("attack");
        drimm.startAttack(DrimmEntity.AttackType.STAB);
        assertEquals("animation.drimm.stab", attack.getTriggeredAnimation().getAnimationStages().get(0).animationName());
        drimm.setEnraged(true);
        assertEquals(DrimmEntity.ENRAGED_ATTACK_SPEED, attack.getAnimationSpeed());

        DrimmRenderer renderer = (DrimmRenderer) client.renderers.get(ModEntities.DRIMM);
        DrimmModel model = (DrimmModel) renderer.getGeoModel();
        sync(drimm, "VANISHED", true);
        renderer.method_3936(drimm, 0, 1, new class_4587(), null, 0);
        // With VANISHED set, the render leaves the processor without a neck bone, which the test
        // reads as nothing drawn.
        assertNull(model.getAnimationProcessor().getBone("neck"), "nothing drawn while vanished");
        sync(drimm, "VANISHED", false);
        renderer.method_3936(drimm, 0, 1, new class_4587(), null, 0);
        assertEquals(0, model.getAnimationProcessor().getBone("neck").getRotX());
        assertEquals("animation.drimm.idle",
            manager.getAnimationControllers().get("main").getCurrentRawAnimation().getAnimationStages().get(0).animationName());

        // BLIND at BLIND_TO_STUN must reach full dazzle (1) after a single tick; the render then
        // gives the neck a positive X turn and the left arm one above 1.
        sync(drimm, "BLIND", DrimmEntity.BLIND_TO_STUN);
        tick(1);
        assertEquals(1, drimm.getDazzle(1));
        renderer.method_3936(drimm, 0, 1, new class_4587(), null, 0);
        assertTrue(model.getAnimationProcessor().getBone("neck").getRotX() > 0);
        assertTrue(model.getAnimationProcessor().getBone("left_arm").getRotX() > 1);
        sync(drimm, "BLIND", 0);
        tick(5);
        // From 1 down to 0.6 is a drop of 0.4 over five ticks, so the dazzle must not snap to 0
        // when BLIND is cleared.
        assertEquals(0.6F, drimm.getDazzle(1), 1e-4, "the dazzle drains gradually");
    }

    @Test
    void heldItemsSwapToTheir3dModelOnlyInHand() {
        // An empty anonymous model whose only use is its identity, so assertSame can tell the
        // unswapped result from the 3D ones.
        class_1087 flat = new class_1087() {};
        class_1799 medkit = new class_1799(ModItems.MEDKIT);
        class_1799 flashlight = new class_1799(ModItems.FLASHLIGHT);
        // In these four contexts the medkit and the flashlight swap to their 3D models, while any
        // other item, here the spawn egg, keeps the model it was given.
        for (class_811 hand : List.of(class_811.field_4321, class_811.field_4322, class_811.field_4323, class_811.field_4320)) {
            assertSame(client.method_1554().getModel(Drimm.id("item/medkit_3d")), HeldItemModels.swap(flat, medkit, hand));
            assertSame(client.method_1554().getModel(Drimm.id("item/flashlight_3d")), HeldItemModels.swap(flat, flashlight, hand));
            assertSame(flat, HeldItemModels.swap(flat, new class_1799(ModItems.DRIMM_SPAWN_EGG), hand));
        }
        // In the remaining four contexts even the medkit and the flashlight keep the flat model.
        for (class_811 elsewhere : List.of(class_811.field_4317, class_811.field_4318, class_811.field_4319, class_811.field_4315)) {
            assertSame(flat, HeldItemModels.swap(flat, medkit, elsewhere));
            assertSame(flat, HeldItemModels.swap(flat, flashlight, elsewhere));
        }
    }

    /** The terror-radius layer playing after one more tick (0: none). */
    private int layer() {
        // The layer is found by matching the one playing sound's id against each TERROR_RADIUS
        // event id in turn, giving index + 1, so a match at TERROR_RADIUS[3] returns 4.
        tick(1);
        List<class_1109> playing = client.method_1483().playing;
        // A layer change must therefore replace the previous sound within the tick rather than
        // play beside it.
        assertTrue(playing.size() <= 1);
        for (int i = 0; i < ModSounds.TERROR_RADIUS.length && !playing.isEmpty(); i++) {
            if (ModSounds.TERROR_RADIUS[i].method_14833().equals(playing.get(0).method_4775())) return i + 1;
        }
        return 0;
    }

    @Test
    void terrorRadiusLayersFollowTheNearestVisibleDrimm() throws ReflectiveOperationException {
        DrimmEntity far = drimm(40);
        // 40 blocks lies in the 36 to 48 band, so layer 1.
        assertEquals(1, layer());
        DrimmEntity near = drimm(10);
        // The nearer Drimm decides the layer: at 10 blocks it gives 4 even though the far one is
        // still in range.
        assertEquals(4, layer());
        sync(near, "VANISHED", true);
        // A vanished Drimm no longer counts, so the layer falls back to the far one's 1.
        assertEquals(1, layer());
        far.method_31472();
        assertEquals(0, layer());
        // With no world, layer() must still tick without failing and return 0.
        client.field_1687 = null;
        assertEquals(0, layer());
    }

    @Test
    void terrorRadiusLayerBoundaries() {
        DrimmEntity drimm = drimm(0);
        double[] distances = {0, 11.9, 12, 23.9, 24, 35.9, 36, 47.9, 48, 60};
        // Bands are 12 blocks wide and include their lower edge: 4 below 12, 3 from 12, 2 from 24,
        // 1 from 36, none from 48, so 11.9 gives 4 but 12 gives 3.
        int[] layers = {4, 4, 3, 3, 2, 2, 1, 1, 0, 0};
        for (int i = 0; i < distances.length; i++) {
            // Moving the one Drimm, rather than spawning more, keeps a single source in range for
            // each distance.
            drimm.method_5814(distances[i], 64, 0);
            assertEquals(layers[i], layer(), "at " + distances[i]);
        }
    }

    @Test
    void overworldWaterDarkensAtNightAndRedrawsAtItsEdges() {
        FluidRenderHandler water = FluidRenderHandlerRegistry.INSTANCE.get(class_3612.field_15910);
        world.method_8435(NightHunt.NIGHT_START - 10);
        tick(1);
        // Taken after the first tick, so any redraw from setting up does not count toward the two
        // expected below.
        int reloads = client.field_1769.reloads;
        assertEquals(BIOME_WATER, water.getFluidColor(null, null, null));
        tick(20);
        assertNotEquals(BIOME_WATER, water.getFluidColor(null, null, null));
        // Exactly one more redraw after 20 ticks across the night's start means the water is
        // redrawn once at the edge, not on every tick.
        assertEquals(reloads + 1, client.field_1769.reloads);
        world.method_8435(NightHunt.SUNRISE - 10);
        tick(20);
        assertEquals(BIOME_WATER, water.getFluidColor(null, null, null));
        assertEquals(reloads + 2, client.field_1769.reloads);
    }

    @Test
    void nightWaterWindowEdges() {
        // Read under field_15909 rather than field_15910 as above, yet the same darkening is
        // expected.
        FluidRenderHandler water = FluidRenderHandlerRegistry.INSTANCE.get(class_3612.field_15909);
        // Dark from 13000 up to 22999 and light again at 23000; 37000 (24000 + 13000) is dark
        // again, so the window repeats every 24000.
        long[] times = {12999, 13000, 22999, 23000, 24000 + 13000};
        boolean[] dark = {false, true, true, false, true};
        for (int i = 0; i < times.length; i++) {
            // No tick runs between setting the time and reading the colour, so the handler must
            // use the world's current time at the moment it is asked.
            world.method_8435(times[i]);
            assertEquals(dark[i], water.getFluidColor(null, null, null) != BIOME_WATER, "at " + times[i]);
        }
        // Only the client's world is replaced here; the test's world field still holds the
        // original one.
        client.field_1687 = new class_638(class_5321.method_29179(class_7924.field_41223, Drimm.id("elsewhere")));
        client.field_1687.method_8435(NightHunt.NIGHT_START);
        assertEquals(BIOME_WATER, water.getFluidColor(null, null, null), "only the overworld");
    }

    /** The fog end after applyFog, as BackgroundRendererMixin hands it to the darkness. */
    private static float fogEnd(float tickDelta) {
        // Runs the fog setup with 96 and reads back the fog end it leaves in RenderSystem, then
        // passes that through ReignOfDarknessFog at the same tickDelta.
        class_758.method_3211(new class_4184(), class_758.class_4596.field_20946, 96, false, tickDelta);
        return ReignOfDarknessFog.fogEnd(RenderSystem.getShaderFogEnd(), tickDelta);
    }

    @Test
    void darknessFogEasesInOverASecondAndLiftsAfter() {
        assertEquals(96, fogEnd(1));
        client.field_1724.method_6092(new class_1293(ModEffects.REIGN_OF_DARKNESS, 600, 0));
        float last = 96;
        for (int i = 0; i < 20; i++) {
            tick(1);
            // Each tick must bring the fog strictly closer, so the drop from 96 to 6 is spread
            // over all 20 ticks rather than done at once.
            assertTrue(fogEnd(1) < last, "closing in at tick " + i);
            last = fogEnd(1);
        }
        assertEquals(6, last, 1e-3);
        client.field_1724.method_6016(ModEffects.REIGN_OF_DARKNESS);
        for (int i = 0; i < 20; i++) {
            tick(1);
            assertTrue(fogEnd(1) > last, "lifting at tick " + i);
            last = fogEnd(1);
        }
        // After removal the fog must climb back every tick and reach the full 96 within 20 ticks.
        assertEquals(96, last, 1e-3);
    }

    @Test
    void voidParticlesDriftSlowFadeAndDie() {
        for (class_2400 type : List.of(ModParticles.VOID_SMOKE, ModParticles.VOID_WISP, ModParticles.VOID_SPARK)) {
            world.method_8406(type, 0, 64, 0, 0.1, -0.02, 0);
            // get(0) is the new particle only because every pass ends with the list empty.
            VoidParticle particle = (VoidParticle) world.particles.get(0);
            // The particle's sprite must carry the same id as its particle type.
            assertEquals(class_7923.field_41180.method_10221(type), particle.field_17886.id);
            tick(1);
            assertEquals(0.1, particle.field_3874, 1e-9);
            assertTrue(particle.field_3854 < 64);
            tick(1);
            // The velocity is scaled by 0.96 after each move: x is 0.1 after one tick and 0.1 +
            // 0.096 = 0.196 after two.
            assertEquals(0.1 + 0.1 * 0.96, particle.field_3874, 1e-6);
            assertTrue(particle.field_3841 < 1);
            // The particle must be gone within 102 ticks of being spawned.
            tick(100);
            assertTrue(world.particles.isEmpty(), "dies within its life");
        }
        // A Drimm five blocks away must emit particles within one tick, and every one of them must
        // be a VoidParticle.
        drimm(5);
        tick(1);
        assertFalse(world.particles.isEmpty());
        assertTrue(world.particles.stream().allMatch(VoidParticle.class::isInstance));
    }
}
