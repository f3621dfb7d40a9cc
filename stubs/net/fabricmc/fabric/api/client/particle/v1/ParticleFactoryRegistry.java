// Plain stand-in for Fabric API's ParticleFactoryRegistry: the particle factory of each particle type, made with the
// sprites named in the type's assets/<ns>/particles/<path>.json.
package net.fabricmc.fabric.api.client.particle.v1;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.class_1058;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_4002;
import net.minecraft.class_707;
import net.minecraft.class_7923;

public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();

    private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();

    private ParticleFactoryRegistry() {
    }

    public static ParticleFactoryRegistry getInstance() {
        return INSTANCE;
    }

    public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> factory) {
        factories.put(type, factory.create(sprites(class_7923.field_41180.method_10221(type))));
    }

    /** Host side: the factory of a particle type, or null. */
    public class_707<?> get(class_2396<?> type) {
        return factories.get(type);
    }

    private static class_4002 sprites(class_2960 type) {
        List<class_1058> sprites = new ArrayList<>();
        String file = "/assets/" + type.method_12836() + "/particles/" + type.method_12832() + ".json";
        try (Reader in = new InputStreamReader(ParticleFactoryRegistry.class.getResourceAsStream(file))) {
            for (JsonElement texture : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("textures")) {
                String[] id = texture.getAsString().split(":", 2);
                sprites.add(new class_1058(class_2960.method_60655(id[0], id[1])));
            }
        } catch (Exception e) {
            throw new IllegalStateException("No particle definition " + file, e);
        }
        return (age, maxAge) -> sprites.get(age * (sprites.size() - 1) / maxAge);
    }

    /** Makes a type's factory once its sprites are known (Fabric's FabricSpriteProvider folded into SpriteProvider). */
    @FunctionalInterface
    public interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(class_4002 provider);
    }
}
