// Stand-in for Google Mobile Ads, which no registry here serves: an empty banner that keeps the
// last request it was asked to load instead of fetching an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private AdRequest lastRequest;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		lastRequest = request;
	}

	/**
	 * Not part of the real AdView; it lets tests see what loadAd was given.
	 */
	public AdRequest getLastRequest() {
		return lastRequest;
	}
}
