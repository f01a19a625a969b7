// Stand-in for the Flurry analytics SDK (no analytics server here): sessions and events are logged.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
	public static void onStartSession(Context context, String apiKey) {
		Log.i("Flurry", "session start");
	}

	public static void onEndSession(Context context) {
		Log.i("Flurry", "session end");
	}

	public static void logEvent(String eventName) {
		Log.i("Flurry", "event " + eventName);
	}
}
