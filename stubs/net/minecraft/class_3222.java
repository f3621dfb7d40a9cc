// Plain stand-in for Minecraft's ServerPlayerEntity (class_3222): keeps what the player receives (chat, action bar,
// titles, boss bars, sounds, offers) so the launcher can print it and tests can read it.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244(this);
    /** Host side: everything received, in order, as "chat: ...", "actionbar: ...", "title: ...", "bar: ...". */
    public final List<String> received = new ArrayList<>();
    /** Host side: the boss bars this player was added to. */
    public final Set<class_3213> bossBars = new HashSet<>();
    /** Host side: the sounds played to this player. */
    public final List<class_3414> soundsHeard = new ArrayList<>();
    /** Host side: the merchant whose offers the player was last shown. */
    public class_3988 trading;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, profile);
    }

    /** Host side: records one thing the player receives. */
    public void receive(String line) {
        received.add(line);
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    public void method_43496(class_2561 message) {
        receive("chat: " + message.getString());
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        receive((overlay ? "actionbar: " : "chat: ") + message.getString());
    }

    @Override
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
        soundsHeard.add(sound);
    }

    @Override
    public void showOffers(class_3988 merchant, class_2561 name) {
        trading = merchant;
        List<class_1914> offers = merchant.method_8264();
        for (int i = 0; i < offers.size(); i++) receive("offer " + i + " from " + name.getString() + ": " + offers.get(i));
    }

    public boolean method_7336(class_1934 mode) {
        if (gameMode == mode) return false;
        gameMode = mode;
        return true;
    }

    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        if (world != method_37908()) {
            method_37908().entities().remove(this);
            world.method_8649(this);
        }
        method_5814(x, y, z);
        method_36456(yaw);
        method_36457(pitch);
    }
}
