// Stand-in for the AdColony SDK (no ad network here): a video ad that is never ready.
package com.jirbo.adcolony;

import android.util.Log;

public class AdColonyVideoAd extends AdColonyAd {
	private final String zoneId;
	private AdColonyAdListener listener;

	public AdColonyVideoAd(String zoneId) {
		this.zoneId = zoneId;
	}

	public AdColonyVideoAd withListener(AdColonyAdListener listener) {
		this.listener = listener;
		return this;
	}

	public boolean isReady() {
		Log.i("AdColony", "video " + zoneId + ": not ready");
		return false;
	}

	public void show() {
		listener.onAdColonyAdAttemptFinished(this);
	}
}
