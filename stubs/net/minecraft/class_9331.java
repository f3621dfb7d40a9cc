// Plain stand-in for Minecraft's ComponentType (class_9331): a typed key for an item stack's data.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_9331<T> {
    private class_9331() {
    }

    public static <T> class_9332<T> method_57873() {
        return new class_9332<>();
    }

    public static class class_9332<T> {
        private Codec<T> codec;

        public class_9332<T> method_57881(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        /**
         * The packet codec is ignored here, while the game keeps it to send the component over the
         * network.
         */
        public class_9332<T> method_57882(class_9139<? super T> packetCodec) {
            return this;
        }

        public class_9331<T> method_57880() {
            if (codec == null) throw new IllegalStateException("A component needs a codec to be saved");
            return new class_9331<>();
        }
    }
}
