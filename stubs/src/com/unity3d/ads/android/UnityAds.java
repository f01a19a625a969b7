// Stand-in for the Unity Ads SDK (no ad network here): after init, show() plays a pretend video
// and tells the listener each of its steps.
package com.unity3d.ads.android;

import android.app.Activity;
import android.util.Log;

public class UnityAds {
	private static IUnityAdsListener listener;

	public static void init(Activity activity, String gameId, IUnityAdsListener adsListener) {
		listener = adsListener;
		Log.i("UnityAds", "init " + gameId);
		listener.onFetchCompleted();
	}

	public static void changeActivity(Activity activity) {
	}

	public static boolean canShow() {
		return listener != null;
	}

	public static boolean canShowAds() {
		return listener != null;
	}

	public static boolean show() {
		if (listener == null) {
			return false;
		}
		Log.i("UnityAds", "pretend video played");
		listener.onShow();
		listener.onVideoStarted();
		listener.onVideoCompleted("reward", false);
		listener.onHide();
		return true;
	}
}
