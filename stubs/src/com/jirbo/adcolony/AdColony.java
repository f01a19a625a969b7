// Stand-in for the AdColony SDK (no ad network here): configuration is only logged.
package com.jirbo.adcolony;

import android.app.Activity;
import android.util.Log;

public class AdColony {
	public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
		Log.i("AdColony", "configure " + appId);
	}
}
