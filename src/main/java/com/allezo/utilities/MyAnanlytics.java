/*
 * Wraps Flurry analytics behind one shared instance: sessionStart and sessionStop bracket a Flurry
 * session for a context, and the log methods send event names, with ad clicks tagged by a label
 * joined to the ad's name.
 */
package com.allezo.utilities;

import android.content.Context;
import android.util.Log;

import com.flurry.android.FlurryAgent;

public class MyAnanlytics {
	public static final String BANNER_CLICKED = "Banner Clicked";
	public static final String FULL_SCREEN_CLICKED = "FullScreen Clicked";

	private static final String LOG_TAG = "MyAnalytics";

	private MyAnanlytics() {
	}
	
	private static final MyAnanlytics INSTANCE = new MyAnanlytics();
	public static MyAnanlytics getInstance() {
		return INSTANCE;
	}
	
	public void sessionStart(Context context, final String API) {
		FlurryAgent.onStartSession(context, API);
		Log.d(LOG_TAG, "Session Started");
	}
	
	public void sessionStop(Context context) {
		FlurryAgent.onEndSession(context);
		Log.d(LOG_TAG, "Session Ended");
	}

	public void logEvent(String eventName) {
		FlurryAgent.logEvent(eventName);
	}

	public void logBannerAdClicked(String bannerName){
		// The event name joins the label and the name, e.g. bannerName "top" logs "Banner Clicked
		// :top".
		FlurryAgent.logEvent(BANNER_CLICKED + " :" + bannerName);
	}
	public void logInterstialAdClicked(String interstialName){
		FlurryAgent.logEvent("Interstial Clicked :" + interstialName);
	}
}
