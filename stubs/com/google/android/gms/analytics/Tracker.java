// Stand-in for Google Analytics, which no registry here serves: keeps and logs every hit it is
// sent, with the screen name in force then, instead of uploading it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
	private final String trackingId;
	private final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
	private String screenName;
	private boolean advertisingIdCollection;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void enableAdvertisingIdCollection(boolean enabled) {
		advertisingIdCollection = enabled;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> params) {
		Map<String, String> hit = new HashMap<String, String>(params);
		hit.put("screenName", screenName);
		hits.add(hit);
		Log.i("Tracker", trackingId + " adid=" + advertisingIdCollection + " " + hit);
	}

	/**
	 * Not in the real Tracker. The list returned is live, so callers also see hits sent later.
	 */
	public List<Map<String, String>> getHits() {
		return hits;
	}
}
