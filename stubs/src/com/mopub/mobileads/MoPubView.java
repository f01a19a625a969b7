// Stand-in for the MoPub ad SDK (no ad network here): a banner view that stays empty.
package com.mopub.mobileads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class MoPubView extends View {
	public interface BannerAdListener {
		void onBannerLoaded(MoPubView banner);
		void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);
		void onBannerClicked(MoPubView banner);
		void onBannerExpanded(MoPubView banner);
		void onBannerCollapsed(MoPubView banner);
	}

	private String adUnitId;
	private BannerAdListener listener;

	public MoPubView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * Fails at once with NO_FILL on the calling thread; the banner never loads anything and stays
	 * an empty view.
	 */
	public void loadAd() {
		Log.i("MoPub", "banner " + adUnitId + ": no fill");
		if (listener != null) {
			listener.onBannerFailed(this, MoPubErrorCode.NO_FILL);
		}
	}

	public void setBannerAdListener(BannerAdListener listener) {
		this.listener = listener;
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		Log.i("MoPub", "banner " + (visibility == VISIBLE ? "shown" : "hidden"));
	}

	public void destroy() {
		listener = null;
	}
}
