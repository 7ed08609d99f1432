// Stand-in for Google Mobile Ads, which no registry here serves: keeps its ad unit id and counts
// the loads it is asked for; close() does what a user closing the ad does.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private String adUnitId;
	private AdListener adListener;
	private int loadCount;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Fetches nothing, unlike the real loadAd, which requests an ad for the unit id.
	 */
	public void loadAd(AdRequest request) {
		loadCount++;
	}

	public int getLoadCount() {
		return loadCount;
	}

	public void close() {
		if (adListener != null) {
			adListener.onAdClosed();
		}
	}
}
