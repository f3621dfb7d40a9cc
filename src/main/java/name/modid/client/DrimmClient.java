/*
 * Sets up client-only rendering when the client initializes. It binds renderers to the two mod
 * entity types and lets the terror-radius sound, night-water, fog and held-item-model helpers
 * register themselves. It also maps each of the three void particle types to one shared provider
 * class, told apart only by its Kind.
 */
package name.modid.client;

import name.modid.client.effect.ReignOfDarknessFog;
import name.modid.client.particle.VoidParticle;
import name.modid.client.render.DrimmRenderer;
import name.modid.client.render.HeldItemModels;
import name.modid.client.render.SalesmanRenderer;
import name.modid.client.sound.TerrorRadiusManager;
import name.modid.client.world.NightWater;
import name.modid.entity.ModEntities;
import name.modid.particle.ModParticles;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

@Environment(EnvType.CLIENT)
public class DrimmClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(ModEntities.DRIMM, DrimmRenderer::new);
        EntityRendererRegistry.register(ModEntities.SALESMAN, SalesmanRenderer::new);
        TerrorRadiusManager.register();
        NightWater.register();
        ReignOfDarknessFog.register();
        HeldItemModels.register();

        // One registry instance serves all three particle factories. Each lambda receives the
        // sprite set for its particle type and passes it, with a fixed Kind, to the provider.
        ParticleFactoryRegistry particles = ParticleFactoryRegistry.getInstance();
        particles.register(ModParticles.VOID_SMOKE,
                sprites -> new VoidParticle.Provider(sprites, VoidParticle.Kind.SMOKE));
        particles.register(ModParticles.VOID_WISP,
                sprites -> new VoidParticle.Provider(sprites, VoidParticle.Kind.WISP));
        particles.register(ModParticles.VOID_SPARK,
                sprites -> new VoidParticle.Provider(sprites, VoidParticle.Kind.SPARK));
    }
}
