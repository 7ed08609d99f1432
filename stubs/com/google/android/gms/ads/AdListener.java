// Stand-in for Google Mobile Ads, which no registry here serves: the listener an interstitial calls.
package com.google.android.gms.ads;

public class AdListener {
	/**
	 * Only this callback exists here; the real AdListener has others, such as onAdLoaded.
	 */
	public void onAdClosed() {
	}
}
