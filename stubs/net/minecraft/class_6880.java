// Plain stand-in for Minecraft's RegistryEntry (class_6880) and its Reference.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    /** A registered value together with its key. */
    class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        public class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public class_5321<T> method_40237() {
            return key;
        }

        @Override
        public T comp_349() {
            return value;
        }

        @Override
        public String toString() {
            return key.method_29177().toString();
        }
    }
}
