// Plain stand-in for Minecraft's EntityType (class_1299): a factory, dimensions and eye height.
package net.minecraft;

public class class_1299<T extends class_1297> {
    private final class_4049<T> factory;
    private final class_4048 dimensions;
    private final String name;

    private class_1299(class_4049<T> factory, class_4048 dimensions, String name) {
        this.factory = factory;
        this.dimensions = dimensions;
        this.name = name;
    }

    public class_4048 method_18386() {
        return dimensions;
    }

    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    /** Creates the entity standing on the middle of {@code pos} and adds it to the world. */
    public T method_47821(class_3218 world, class_2338 pos, class_3730 reason) {
        // Nothing guards a null from the factory here, unlike Minecraft, whose spawn returns null
        // without adding anything when creation fails.
        T entity = method_5883(world);
        entity.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        world.method_8649(entity);
        return entity;
    }

    /** Host side: the name the type was built with. */
    public String name() {
        return name;
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6f;
        private float height = 1.8f;
        private Float eyeHeight;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1300<T> method_19947() {
            // Fire immunity is dropped in this stub, unlike Minecraft, where this builder call
            // makes the type immune to fire.
            return this;
        }

        public class_1300<T> method_55687(float eyeHeight) {
            this.eyeHeight = eyeHeight;
            return this;
        }

        public class_1300<T> method_27299(int range) {
            return this;
        }

        public class_1299<T> method_5905(String name) {
            return new class_1299<>(factory, new class_4048(width, height, eyeHeight != null ? eyeHeight : height * 0.85f), name);
        }
    }
}
