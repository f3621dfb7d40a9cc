/*
 * Registers the mod's sounds, particles, effects, entities, components and items at startup, then
 * wires its night hunt, flashlight beam and salesman spawning systems into Fabric server tick,
 * lifecycle, death, respawn and sleep events.
 */
package name.modid;

import name.modid.effect.ModEffects;
import name.modid.entity.ModEntities;
import name.modid.item.ModComponents;
import name.modid.item.ModItems;
import name.modid.particle.ModParticles;
import name.modid.sound.ModSounds;
import name.modid.world.FlashlightBeams;
import name.modid.world.NightHunt;
import name.modid.world.SalesmanSpawner;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Drimm implements ModInitializer {
    public static final String MOD_ID = "drimm";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModSounds.register();
        ModParticles.register();
        ModEffects.register();
        ModEntities.register();
        ModComponents.register();
        ModItems.register();
        // Three end-of-world-tick handlers run once per loaded world each tick, in registration
        // order.
        ServerTickEvents.END_WORLD_TICK.register(NightHunt::tick);
        // NightHunt resets only after the server has fully stopped, while beams are cleared
        // earlier, on stopping.
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> NightHunt.reset());
        ServerTickEvents.END_WORLD_TICK.register(FlashlightBeams::tick);
        ServerTickEvents.END_WORLD_TICK.register(SalesmanSpawner::tick);
        ServerLifecycleEvents.SERVER_STOPPING.register(FlashlightBeams::clearAll);
        // This event fires for every living entity, so only server players reach NightHunt.
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof class_3222 player) NightHunt.onPlayerDeath(player);
        });
        // Only the new player instance is passed on; the old instance and the alive flag are
        // ignored.
        ServerPlayerEvents.AFTER_RESPAWN.register((oldP, newP, alive) -> NightHunt.onRespawn(newP));
        EntitySleepEvents.ALLOW_SLEEPING.register(NightHunt::allowSleeping);
        LOGGER.info("Drimm is lurking...");
    }

    /**
     * Namespaces a path under the mod id, e.g. id("x") gives drimm:x.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
