// Stand-in for the AdColony SDK (no ad network here): an ad that is never shown.
package com.jirbo.adcolony;

public class AdColonyAd {
	public boolean shown() {
		return false;
	}
}
