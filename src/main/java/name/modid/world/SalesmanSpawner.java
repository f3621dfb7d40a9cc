package name.modid.world;

import java.util.ArrayList;
import java.util.List;

import name.modid.entity.ModEntities;
import name.modid.entity.SalesmanEntity;

import net.minecraft.class_124;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;

/**
 * The Mysterious Salesman's comings and goings. He opens shop near spawn in
 * the daytime and packs up before nightfall. Only ever one of him near spawn.
 */
public final class SalesmanSpawner {

	// how often to check the clock, in ticks
	//
	private static final int CHECK_EVERY = 100;

	//horizontal radius around spawn searched for a salesman who is already there
	//
	private static final double SEARCH_RADIUS = 48.0;

	private static final long LEAVE_BEFORE_NIGHT = 1_200L;

	private SalesmanSpawner() { }

	private static boolean isOpen(class_3218 level) {
		// Reduce the running clock to a position within one 24000-tick day, so the checks below
		// hold on every day, not just the first.
		long timeOfDay = level.method_8532() % 24_000L;
		boolean afterSunrise = timeOfDay >= NightHunt.SUNRISE;   // very early, before sunrise
		// The shop closes LEAVE_BEFORE_NIGHT ticks (1200, one minute at 20 ticks a second) ahead
		// of NightHunt.NIGHT_START.
		boolean beforeSundown = timeOfDay < NightHunt.NIGHT_START - LEAVE_BEFORE_NIGHT;
		return afterSunrise || beforeSundown;
	}

	public static void tick(class_3218 level) {
		if (level.method_27983() != class_1937.field_25179) return;
		// Run the rest once per CHECK_EVERY ticks (100, every five seconds).
		if (level.method_8510() % CHECK_EVERY != 0) return;

		//skip the first few seconds after the world loads so the shop doesn't pop
		//open the instant the world starts.
		//
		if (level.method_8510() < 200L) return;

		// This runs at every check while closed, but packUp returns at once when nobody is left to
		// remove.
		if (!isOpen(level)) {
			packUp(level);
			return;
		}

		//only ever have one salesman around
		//
		class_2338 spawn = level.method_43126();
		if (!level.method_8477(spawn)) return;

		// The box reaches 128 blocks up and down, so a salesman at any height near spawn still
		// counts as already there.
		class_238 searchBox = new class_238(spawn).method_1009(SEARCH_RADIUS, 128.0, SEARCH_RADIUS);
		if (!level.method_18023(ModEntities.SALESMAN, searchBox, salesman -> true).isEmpty()) return;

		//set up shop a short walk away from exactly where everyone first spawns
		//
		class_2338 shopSpot = level.method_8598(class_2902.class_2903.field_13203, spawn.method_10069(2, 0, 2));
		SalesmanEntity salesman = ModEntities.SALESMAN.method_47821(level, shopSpot, class_3730.field_16467);
		// No salesman means no effects or announcement, and the next check tries again.
		if (salesman == null) return;

		salesman.method_36456(level.field_9229.method_43057() * 360.0F);

		//little curtain call: a burst of particles and a sound so the player actually notices
		//
		level.method_14199(class_2398.field_11214,
				salesman.method_23317(), salesman.method_23318() + 1.0, salesman.method_23321(),
				40, 0.4, 0.8, 0.4, 0.3);
		level.method_8396(null, salesman.method_24515(), class_3417.field_18314,
				class_3419.field_15254, 1.0F, 0.7F);

		//tell every player where the shop is
		//
		for (class_3222 player : level.method_18456()) {
			player.method_43496(says("Hey " + player.method_7334().getName() + ", I've set up shop at "
					+ shopSpot.method_10263() + " " + shopSpot.method_10264() + " " + shopSpot.method_10260() + ", right by spawn."
					+ " Come check out my wares... medkits and flashlights, for gold. You'll need them tonight."));
		}
	}

	private static void packUp(class_3218 level) {
		// Gather them into a list first, since each one is discarded inside the loop.
		List<SalesmanEntity> stillHere = new ArrayList<>(
				level.method_18198(ModEntities.SALESMAN, salesman -> true));
		// Without this return, players would hear the goodbye at every check all night.
		if (stillHere.isEmpty()) return;

		for (SalesmanEntity salesman : stillHere) {
			salesman.method_8259(null);
			level.method_14199(class_2398.field_11237,
					salesman.method_23317(), salesman.method_23318() + 1.0, salesman.method_23321(),
					30, 0.3, 0.6, 0.3, 0.02);
			level.method_8396(null, salesman.method_24515(), class_3417.field_18315,
					class_3419.field_15254, 1.0F, 0.7F);
			// Discard last, after the effects have used his position.
			salesman.method_31472();
		}

		for (class_3222 player : level.method_18456()) {
			player.method_43496(says("Night is coming, and I don't intend to be here when it does."
					+ " Good luck... I'll be back in the morning, if you are."));
		}
	}

	private static class_2561 says(String line) {
		return class_2561.method_43470("<Mysterious Salesman> ").method_27692(class_124.field_1064)
				.method_10852(class_2561.method_43470(line).method_27692(class_124.field_1076));
	}
}
