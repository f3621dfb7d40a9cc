// Plain stand-in for Minecraft's BossBar (class_1259): a name, colour, style, fill and the dark-sky flag.
package net.minecraft;

public abstract class class_1259 {
    private class_2561 name;
    private class_1260 color;
    private float percent = 1.0f;
    private boolean darkenSky;

    protected class_1259(class_2561 name, class_1260 color, class_1261 style) {
        this.name = name;
        this.color = color;
    }

    public class_2561 method_5414() {
        return name;
    }

    public void method_5413(class_2561 name) {
        this.name = name;
    }

    public void method_5416(class_1260 color) {
        this.color = color;
    }

    public void method_5408(float percent) {
        this.percent = percent;
    }

    public class_1259 method_5406(boolean darkenSky) {
        this.darkenSky = darkenSky;
        return this;
    }

    public enum class_1260 {
        field_5782, // YELLOW
        field_5783, // PURPLE
        field_5784  // RED
    }

    public enum class_1261 {
        field_5791 // PROGRESS
    }
}
