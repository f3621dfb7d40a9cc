package name.modid;

import net.fabricmc.loader.Launcher;

/** Boots the mod once per test run, through fabric.mod.json as the loader does: its registries and listeners are static. */
public final class TestBoot {
    private static boolean booted;

    private TestBoot() {
    }

    public static synchronized void boot() {
        // The flag is set before loading, so a failed load throws once and is not retried.
        if (booted) return;
        booted = true;
        try {
            // Any load failure becomes unchecked, so every test can call boot without a throws
            // clause.
            Launcher.loadMod();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
