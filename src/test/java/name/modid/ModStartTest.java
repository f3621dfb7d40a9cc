/*
 * Boots the mod and checks what start-up leaves behind. Registry lookups by Drimm.id return the
 * mod's own objects, and the item groups list its items. A scripted launcher run prints the
 * nightfall messages and Drimm's target, and the client entry point has registered particle
 * factories.
 */
package name.modid;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import name.modid.entity.ModEntities;
import name.modid.item.ModItems;
import name.modid.particle.ModParticles;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.loader.Launcher;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** The mod's start (job 1) and the launcher that plays it here. */
class ModStartTest {
    @Test
    void mainEntryPointRegistersTheModsContent() {
        TestBoot.boot();
        // assertSame shows that the registries hold the very objects in ModItems and ModEntities.
        assertSame(ModItems.FLASHLIGHT, class_7923.field_41178.method_10223(Drimm.id("flashlight")));
        assertSame(ModItems.MEDKIT, class_7923.field_41178.method_10223(Drimm.id("medkit")));
        assertSame(ModEntities.DRIMM, class_7923.field_41177.method_10223(Drimm.id("drimm")));
        // Drimm's default field_23716 is 100, the maximum from which DrimmTest's 95 comes.
        assertEquals(100.0, FabricDefaultAttributeRegistry.get(ModEntities.DRIMM).values.get(class_5134.field_23716));
        assertNotNull(FabricDefaultAttributeRegistry.get(ModEntities.SALESMAN));
        assertNotNull(class_7923.field_41172.method_10223(Drimm.id("music.drimm.terror_radius_4")));
        assertNotNull(class_7923.field_41180.method_10223(Drimm.id("void_spark")));
        assertNotNull(class_7923.field_41174.method_10223(Drimm.id("reign_of_darkness")));
        assertNotNull(class_7923.field_49658.method_10223(Drimm.id("flashlight_on")));
        assertTrue(entries(class_7706.field_40205).items.contains(ModItems.DRIMM_SPAWN_EGG));
        assertTrue(entries(class_7706.field_41060).items.contains(ModItems.FLASHLIGHT));
        assertTrue(entries(class_7706.field_41061).items.contains(ModItems.MEDKIT));
    }

    /**
     * Fires the group's modify event into a fresh entries object, so the list holds exactly what
     * the mod's listeners add.
     */
    private static FabricItemGroupEntries entries(class_5321<class_1761> group) {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(group).invoker().modifyEntries(entries);
        return entries;
    }

    @Test
    void launcherPlaysTheNightfall() throws Exception {
        TestBoot.boot();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Output is captured by swapping System.out, and the finally block restores it even if
        // play throws.
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            // The script joins a player, runs 100 ticks from 12250, jumps to 12990 for 40 ticks,
            // then asks for Drimm's status.
            Launcher.play(new BufferedReader(new StringReader(
                "join player1\ntime 12250\ntick 100\ntime 12990\ntick 40\nstatus drimm\n")));
        } finally {
            System.setOut(stdout);
        }
        String shown = out.toString();
        assertNotNull(ParticleFactoryRegistry.getInstance().get(ModParticles.VOID_SMOKE), "client entry point ran");
        // The prefix 0:3 matches any countdown from 0:30 to 0:39, so the check doesn't depend on
        // which tick drew the bar.
        assertTrue(shown.contains("[player1] bar: Nightfall in 0:3"), shown);
        assertTrue(shown.contains("[player1] chat: It's almost here."), shown);
        assertTrue(shown.contains("[player1] title: SURVIVE THE DRIMM"), shown);
        assertTrue(shown.contains("[player1] bar: Survive the Drimm"), shown);
        assertTrue(shown.contains("target player1"), shown);
    }
}
