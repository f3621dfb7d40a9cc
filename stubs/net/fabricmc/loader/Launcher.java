// Plain stand-in for Fabric Loader and the game starting the mod: reads fabric.mod.json from the class path, calls
// the main then the client entry points, makes the stand-in server and client, and plays the game from commands on
// standard input, one a line, printing what each player receives as "[name] chat: ...".
package net.fabricmc.loader;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.systems.RenderSystem;

import name.modid.client.effect.ReignOfDarknessFog;
import name.modid.client.render.HeldItemModels;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.minecraft.class_1087;
import net.minecraft.class_1109;
import net.minecraft.class_1267;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3612;
import net.minecraft.class_3730;
import net.minecraft.class_3988;
import net.minecraft.class_4003;
import net.minecraft.class_703;
import net.minecraft.class_758;
import net.minecraft.class_7923;
import net.minecraft.class_811;
import net.minecraft.class_897;
import net.minecraft.server.MinecraftServer;

public final class Launcher {
    private final MinecraftServer server = new MinecraftServer();
    private final class_3218 world = server.method_30002();
    private final class_310 client = new class_310();
    private final Map<class_3222, Integer> printed = new HashMap<>();
    private int soundsPrinted;

    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        loadMod();
        play(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    /** Makes the client and the server, then runs the commands until stop or the end of input. */
    public static void play(BufferedReader in) throws java.io.IOException {
        Launcher game = new Launcher();
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line.trim());
            try {
                if (!game.run(line.trim().split("\\s+"))) return;
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
            game.flush();
        }
        game.server.stop();
    }

    /** Calls every main entry point named in fabric.mod.json, then every client one. */
    public static void loadMod() throws Exception {
        JsonObject mod;
        try (var in = Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            if (in == null) throw new IllegalStateException("No fabric.mod.json on the class path");
            mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // Reads each entry as a plain class name from the one fabric.mod.json found first, and
        // needs both the main and client arrays; Fabric Loader gathers every mod's file, also
        // takes entries written as objects with an adapter and value or as Class::member
        // references, and does without a missing array.
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(main.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(client.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
    }

    private boolean run(String[] cmd) {
        switch (cmd[0]) {
            case "join" -> {
                class_3222 player = server.method_3760().join(cmd[1]);
                if (client.field_1724 == null) client.join(player);
            }
            case "tp" -> player(cmd[1]).method_14251(world, num(cmd[2]), num(cmd[3]), num(cmd[4]),
                cmd.length > 5 ? (float) num(cmd[5]) : 0, cmd.length > 6 ? (float) num(cmd[6]) : 0);
            case "time" -> world.method_29199(Long.parseLong(cmd[1]));
            case "tick" -> tick(cmd.length > 1 ? Integer.parseInt(cmd[1]) : 1);
            case "difficulty" -> world.setDifficulty(cmd[1].equals("peaceful") ? class_1267.field_5801 : class_1267.field_5802);
            case "give" -> {
                class_1792 item = class_7923.field_41178.method_10223(id(cmd[2]));
                if (item == null) throw new IllegalArgumentException("no item " + cmd[2]);
                player(cmd[1]).method_31548().method_7394(new class_1799(item, cmd.length > 3 ? Integer.parseInt(cmd[3]) : 1));
            }
            case "use" -> {
                class_3222 player = player(cmd[1]);
                class_1799 stack = player.method_6047();
                if (stack.method_7960()) throw new IllegalArgumentException("nothing in hand");
                player.method_6122(class_1268.field_5808, stack.method_7909().method_7836(world, player, class_1268.field_5808).method_5466());
                while (player.method_6014() > 0) tick(1);
            }
            case "trade" -> {
                class_3222 player = player(cmd[1]);
                class_3988 salesman = (class_3988) nearest(type("salesman"), player);
                salesman.method_5992(player, class_1268.field_5808);
                if (cmd.length > 2) {
                    System.out.println(salesman.trade(player, Integer.parseInt(cmd[2])) ? "traded" : "no trade");
                }
                salesman.method_8259(null); // the trade screen closes
            }
            case "hit" -> {
                class_3222 player = player(cmd[1]);
                class_1297 target = nearest(type(cmd[2]), player);
                boolean hurt = target.method_5643(world.method_30349().source("player_attack", player), 1.0f);
                System.out.println(hurt ? "hit" : "no harm done");
            }
            case "damage" -> player(cmd[1]).method_5643(world.method_30349().source("out_of_world", null), (float) num(cmd[2]));
            case "kill" -> player(cmd[1]).method_5643(world.method_30349().source("generic_kill", null), Float.MAX_VALUE);
            case "respawn" -> server.method_3760().method_14556(player(cmd[1]), false);
            case "sleep" -> {
                class_3222 player = player(cmd[1]);
                System.out.println(player.trySleep(player.method_24515()) == null ? "sleeping" : "can't sleep");
            }
            case "summon" -> type(cmd[1]).method_47821(world,
                class_2338.method_49637(num(cmd[2]), num(cmd[3]), num(cmd[4])), class_3730.field_16467);
            case "block" -> {
                class_2338 pos = new class_2338(Integer.parseInt(cmd[1]), Integer.parseInt(cmd[2]), Integer.parseInt(cmd[3]));
                if (cmd.length > 4) world.method_8652(pos, block(cmd[4]), 3);
                System.out.println("block " + pos + ": " + world.method_8320(pos));
            }
            case "status" -> {
                class_1309 entity = cmd[1].equals("drimm") ? (class_1309) nearest(type("drimm"), null) : player(cmd[1]);
                System.out.println(status(entity));
            }
            case "client" -> showClient();
            case "stop" -> {
                server.stop();
                return false;
            }
            default -> throw new IllegalArgumentException("unknown command " + cmd[0]);
        }
        return true;
    }

    private void tick(int n) {
        for (int i = 0; i < n; i++) {
            // Server tick, then client tick, one after the other on this thread; in the game the
            // integrated server runs on its own thread, so their order there is not fixed.
            server.tick();
            client.receive(world);
            client.method_1574();
            flush();
        }
    }

    /** Prints the sounds played and what each player received since the last flush. */
    private void flush() {
        for (String sound : world.sounds.subList(soundsPrinted, world.sounds.size())) System.out.println("sound: " + sound);
        soundsPrinted = world.sounds.size();
        for (class_3222 player : server.method_3760().method_14571()) {
            int from = printed.getOrDefault(player, 0);
            if (from > player.received.size()) from = 0;
            for (String line : player.received.subList(from, player.received.size())) {
                System.out.println("[" + player.method_7334().getName() + "] " + line);
            }
            printed.put(player, player.received.size());
        }
    }

    /** Prints what the client shows: music, water, fog, particles, the held item's model and a frame of each mob. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void showClient() {
        var view = client.field_1687;
        var pos = client.field_1724.method_24515();
        System.out.println("music: " + client.method_1483().playing.stream().map(class_1109::method_4775).toList());
        System.out.printf("water: %06x%n", FluidRenderHandlerRegistry.INSTANCE.get(class_3612.field_15910)
            .getFluidColor(view, pos, view.method_8316(pos)));
        // a 12-chunk view's terrain fog, then the tail of BackgroundRendererMixin
        class_758.method_3211(null, class_758.class_4596.field_20946, 12 * 16, false, 1);
        System.out.printf("fog: %.1f to %.1f%n", ReignOfDarknessFog.fogStart(RenderSystem.getShaderFogStart(), 1),
            ReignOfDarknessFog.fogEnd(RenderSystem.getShaderFogEnd(), 1));
        Map<String, Integer> particles = new TreeMap<>();
        for (class_703 particle : view.particles) {
            particles.merge(((class_4003) particle).field_17886.id.toString(), 1, Integer::sum);
        }
        System.out.println("particles: " + particles);
        class_1087 flat = new class_1087() {};
        class_1087 held = HeldItemModels.swap(flat, client.field_1724.method_6047(), class_811.field_4322);
        System.out.println("held model: " + (held == flat ? "flat" : held));
        for (class_1297 entity : view.entities()) {
            class_897 renderer = client.renderers.get(entity.method_5864());
            if (renderer == null) continue;
            renderer.drawn = null;
            renderer.method_3936(entity, entity.method_36454(), 1, null, null, 0);
            System.out.println(entity.method_5864().name() + ": " + (renderer.drawn == null ? "nothing drawn"
                : renderer.drawn));
        }
    }

    private static String status(class_1309 entity) {
        StringBuilder out = new StringBuilder(entity.method_5477().getString());
        out.append(String.format(": health %.1f/%.1f at %.1f %.1f %.1f", entity.method_6032(), entity.method_6063(),
            entity.method_23317(), entity.method_23318(), entity.method_23321()));
        if (entity instanceof class_1657 player) {
            out.append(player.method_7325() ? ", spectator" : player.method_7337() ? ", creative" : ", survival");
            out.append(", hands ").append(player.method_6047()).append(" / ").append(player.method_6079());
        }
        if (entity instanceof name.modid.entity.DrimmEntity drimm) {
            out.append(drimm.isEnraged() ? ", enraged" : "").append(drimm.isVanished() ? ", vanished" : "")
                .append(", blindness ").append(drimm.getBlind())
                .append(", target ").append(drimm.method_5968() == null ? "none" : drimm.method_5968().method_5477().getString());
        }
        entity.effects().forEach((effect, instance) -> out.append(", ").append(effect).append(" ").append(instance.method_5584()).append("t"));
        return out.toString();
    }

    private class_3222 player(String name) {
        for (class_3222 player : server.method_3760().method_14571()) {
            if (player.method_7334().getName().equals(name)) return player;
        }
        throw new IllegalArgumentException("no player " + name);
    }

    private class_1297 nearest(class_1299<?> type, class_1297 near) {
        class_1297 best = null;
        for (class_1297 entity : world.entities()) {
            if (entity.method_5864() == type && entity.method_5805()
                    && (best == null || near != null && entity.method_5858(near) < best.method_5858(near))) {
                best = entity;
            }
        }
        if (best == null) throw new IllegalArgumentException("no " + type.name() + " here");
        return best;
    }

    private static class_1299<?> type(String name) {
        return class_7923.field_41177.method_10223(id(name.equals("salesman") ? "mysterious_salesman" : name));
    }

    private static class_2680 block(String name) {
        return switch (name) {
            case "water" -> class_2246.field_10382.method_9564();
            case "stone" -> class_2246.field_10340.method_9564();
            default -> class_2246.field_10124.method_9564();
        };
    }

    private static class_2960 id(String id) {
        String[] parts = id.contains(":") ? id.split(":", 2) : new String[] {"drimm", id};
        return class_2960.method_60655(parts[0], parts[1]);
    }

    private static double num(String value) {
        return Double.parseDouble(value);
    }
}
