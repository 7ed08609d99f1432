/*
 * Shows a grid of wallpaper thumbnails loaded from an asset folder named by R.string.cardtypename
 * and opens ImageItem for the tapped one. onCreate loads a banner ad, prepares an interstitial
 * that reloads itself after each close, and sends a screen view. It then lists the folder into a
 * static path list once per process and binds ImageAdapter to the grid. The click listener passes
 * the tapped index together with the whole path list, so ImageItem gets the same ordering the grid
 * shows.
 */
package com.calnorel.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class Mygallary1 extends Activity {

	/**
	 * The list is static and shared by every Mygallary1 instance. Its entries are "folder/file"
	 * asset paths in the order the asset listing returned them.
	 */
	private static ArrayList<String> wallpaperThumbIntegers = new ArrayList<String>();
	private static int maxcountimage;
	private ImageAdapter gridViewAdapter;
	private static String cardtypename = "";
	private AdView mAdView;
	InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mygallary);

		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.adomobox));
		// After an interstitial is dismissed, a fresh request is made so another ad is loading for
		// the next display.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});

		requestNewInterstitial();

		Tracker t = ((Analytics) getApplication()).getTracker(Analytics.TrackerName.APP_TRACKER);
		t.enableAdvertisingIdCollection(true);
		t.setScreenName(getString(R.string.title_activity_mygallary));
		t.send(new HitBuilders.AppViewBuilder().build());

		gridViewAdapter = new ImageAdapter(this);

		cardtypename = getResources().getString(R.string.cardtypename);
		// The list is filled only while maxcountimage is below 1, so returning to this screen does
		// not append the folder's files a second time.
		if (maxcountimage < 1) {
			defineimagelistfromfolder(cardtypename);
		}

		GridView gridview = findViewById(R.id.gridView1);

		gridview.setAdapter(gridViewAdapter);

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent = new Intent(Mygallary1.this, ImageItem.class);
				intent.putExtra("position", position);
				// ArrayList is Serializable, so this call resolves to the putExtra(String,
				// Serializable) overload. The position sent above indexes into this list.
				intent.putExtra("wallpaperThumbIntegers", wallpaperThumbIntegers);
				startActivity(intent);
			}
		});
	}

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * Appends "folder/file" for each asset entry and records the new size. A listing failure is
	 * swallowed and leaves the list as it was. The boolean result is true on every path, and
	 * onCreate does not read it.
	 */
	private boolean defineimagelistfromfolder(String folder) {
		try {
			String[] filelist = getAssets().list(folder);
			if (filelist.length > 0) {
				for (String file : filelist) {
					wallpaperThumbIntegers.add(folder + "/" + file);
				}
			}
		} catch (IOException e) {
		}
		maxcountimage = wallpaperThumbIntegers.size();
		return true;
	}

	private class ImageAdapter extends BaseAdapter {
		private Context mContext;

		ImageAdapter(Context c) {
			mContext = c;
		}

		public int getCount() {
			return wallpaperThumbIntegers.size();
		}

		public Object getItem(int arg0) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		// create a new ImageView for each item referenced by the Adapter
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView;

			// A new cell gets full width and a fixed height of 300 pixels, and FIT_XY stretches
			// the image to that box. A recycled convertView keeps those settings.
			if (convertView == null) {
				imageView = new ImageView(mContext);
				imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.FILL_PARENT, 300));
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setPadding(5, 5, 5, 5);
			} else {
				imageView = (ImageView) convertView;
			}

			// The drawable is reloaded on every call, including for recycled views, so a reused
			// cell shows the image for its new position. When opening the asset fails, no new
			// drawable is set.
			try {
				InputStream ims = getAssets().open(wallpaperThumbIntegers.get(position));
				Drawable d = Drawable.createFromStream(ims, null);
				ims.close();
				imageView.setImageDrawable(d);
			} catch (IOException ex) {
			}
			return imageView;
		}
	}

}
