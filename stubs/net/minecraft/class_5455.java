// Plain stand-in for Minecraft's DynamicRegistryManager (class_5455): the damage-type registry, filled from
// the data pack files on the class path (data/<namespace>/damage_type/<path>.json) and the vanilla types the host uses.
package net.minecraft;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class class_5455 {
    private final class_2378<class_8110> damageTypes = new class_2378<>(class_7924.field_42534) {
        @Override
        public class_6880.class_6883<class_8110> method_40290(class_5321<class_8110> key) {
            class_2960 id = key.method_29177();
            // Unlike the game, which fills this registry from all data packs when the world loads,
            // a damage type's file is read only at its first lookup here, and a type with no file
            // is left to the registry's own lookup.
            if (method_10223(id) == null) {
                String file = "data/" + id.method_12836() + "/damage_type/" + id.method_12832() + ".json";
                try (InputStream in = class_5455.class.getClassLoader().getResourceAsStream(file)) {
                    if (in != null) {
                        JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                        method_47985(this, id, new class_8110(json.get("message_id").getAsString()));
                    }
                } catch (java.io.IOException e) {
                    throw new IllegalStateException("Unreadable damage type " + file, e);
                }
            }
            return super.method_40290(key);
        }
    };

    public class_5455() {
        for (String vanilla : new String[] {"generic_kill", "player_attack", "out_of_world"}) {
            class_2378.method_47985(damageTypes, class_2960.method_60655("minecraft", vanilla), new class_8110(vanilla));
        }
    }

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        // Only the damage-type registry is held here, while the game holds every dynamic registry.
        if (!key.equals(class_7924.field_42534)) throw new IllegalArgumentException("Missing registry: " + key);
        return (class_2378<E>) damageTypes;
    }

    /** Host side: a vanilla damage source, such as generic_kill for /kill or player_attack for a hit. */
    public class_1282 source(String vanillaType, class_1297 attacker) {
        return new class_1282(damageTypes.method_40290(class_5321.method_29179(class_7924.field_42534,
            class_2960.method_60655("minecraft", vanillaType))), attacker);
    }
}
