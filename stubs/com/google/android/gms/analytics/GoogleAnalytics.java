// Stand-in for Google Analytics, which no registry here serves: makes the Trackers that keep hits
// on this device instead of uploading them.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

	/**
	 * Returns a new object each call, unlike the real getInstance, which returns a single shared
	 * instance.
	 */
	public static GoogleAnalytics getInstance(Context context) {
		return new GoogleAnalytics();
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId);
	}
}
