// Stand-in for the MoPub ad SDK (no ad network here): the reasons an ad is not shown.
package com.mopub.mobileads;

public enum MoPubErrorCode {
	NO_FILL
}
