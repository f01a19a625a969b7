// Stand-in for Google Play Games services (a sign-in service): achievements held in memory.
package com.google.android.gms.games.achievement;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class Achievements {
	public static final String ACTION_SHOW = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

	/**
	 * Unlocks and steps only go into the client's in-memory set and map; nothing is sent anywhere.
	 */
	public void unlock(GoogleApiClient client, String id) {
		client.unlocked.add(id);
		Log.i("PlayGames", "achievement unlocked " + id);
	}

	public void increment(GoogleApiClient client, String id, int numSteps) {
		Integer done = client.steps.get(id);
		client.steps.put(id, (done == null ? 0 : done) + numSteps);
		Log.i("PlayGames", "achievement " + id + " incremented by " + numSteps);
	}

	public Intent getAchievementsIntent(GoogleApiClient client) {
		return new Intent(ACTION_SHOW);
	}
}
