// Stand-in for Google Play Games services (a sign-in service): leaderboards held in memory.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class Leaderboards {
	public static final String ACTION_SHOW = "com.google.android.gms.games.SHOW_LEADERBOARDS";

	/**
	 * Keeps only the highest score, even for a leaderboard that ranks lower scores first.
	 */
	public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
		Long best = client.scores.get(leaderboardId);
		if (best == null || score > best) {
			client.scores.put(leaderboardId, score);
		}
		Log.i("PlayGames", "score " + score + " submitted to " + leaderboardId);
	}

	public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
		return new Intent(ACTION_SHOW);
	}
}
