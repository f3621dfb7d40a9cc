// Plain stand-in for Minecraft's ServerBossBar (class_3213): remembers its players and tells them when it changes.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class class_3213 extends class_1259 {
    private final List<class_3222> players = new ArrayList<>();

    public class_3213(class_2561 name, class_1260 color, class_1261 style) {
        super(name, color, style);
    }

    @Override
    public void method_5413(class_2561 name) {
        // Names are compared as plain strings, so a style-only change notifies nobody; Minecraft
        // compares the texts.
        boolean changed = !name.getString().equals(method_5414().getString());
        super.method_5413(name);
        if (changed) {
            for (class_3222 player : players) player.receive("bar: " + name.getString());
        }
    }

    public void method_14088(class_3222 player) {
        if (players.contains(player)) return;
        players.add(player);
        player.bossBars.add(this);
        player.receive("bar: " + method_5414().getString());
    }

    public void method_14089(class_3222 player) {
        if (players.remove(player)) player.bossBars.remove(this);
    }

    public void method_14094() {
        for (class_3222 player : new ArrayList<>(players)) method_14089(player);
    }

    public Collection<class_3222> method_14092() {
        return Collections.unmodifiableList(players);
    }
}
