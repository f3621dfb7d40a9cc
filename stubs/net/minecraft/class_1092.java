// Plain stand-in for Minecraft's BakedModelManager (class_1092), with Fabric's getModel(Identifier): the extra models
// that ModelLoadingPlugins add, each loaded when its file assets/<ns>/models/<path>.json is on the class path.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;

public class class_1092 {
    private final Map<class_2960, class_1087> models = new HashMap<>();

    public class_1092() {
        ModelLoadingPlugin.Context context = ids -> {
            for (class_2960 id : ids) {
                String file = "/assets/" + id.method_12836() + "/models/" + id.method_12832() + ".json";
                if (class_1092.class.getResource(file) != null) models.put(id, new class_1087() {
                    @Override
                    public String toString() {
                        return id.toString();
                    }
                });
            }
        };
        ModelLoadingPlugin.PLUGINS.forEach(plugin -> plugin.onInitializeModelLoader(context));
    }

    public class_1087 getModel(class_2960 id) {
        return models.get(id);
    }
}
