/*
 * Lists the asset folder named by R.string.cardtypename2 into a static path list on first
 * creation, shows those images in a grid, and starts ImageItem with the tapped index and the full
 * list. onCreate also loads a banner ad and sends an analytics screen view before binding the
 * adapter. The adapter's count and every cell image read the same static list, so grid positions
 * and the indexes sent to ImageItem agree.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class Mygallary2 extends Activity {

	/**
	 * Shared by all instances of this activity in the process, it holds one "folder/file" asset
	 * path per listed file.
	 */
	private static ArrayList<String> wallpaperThumbIntegers = new ArrayList<String>();
	private static int maxcountimage;
	private ImageAdapter gridViewAdapter;
	private static String cardtypename2 = "";
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mygallary);

		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Get tracker.
		Tracker t = ((Analytics) getApplication()).getTracker(Analytics.TrackerName.APP_TRACKER);

		// Set screen name.
		t.enableAdvertisingIdCollection(true);
		t.setScreenName(getString(R.string.title_activity_mygallary2));

		// Send a screen view.
		t.send(new HitBuilders.AppViewBuilder().build());

		gridViewAdapter = new ImageAdapter(this);

		cardtypename2 = getResources().getString(R.string.cardtypename2);
		// Guards against listing twice. Once a non-empty folder has been loaded, maxcountimage
		// stays positive and later visits reuse the list. An empty folder keeps it at 0, and the
		// folder is listed again next time.
		if (maxcountimage < 1) {
			defineimagelistfromfolder(cardtypename2);
		}

		GridView gridview = findViewById(R.id.gridView1);

		gridview.setAdapter(gridViewAdapter);

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent = new Intent(Mygallary2.this, ImageItem.class);
				intent.putExtra("position", position);
				// ImageItem receives the tapped position under "position" and the list under
				// "wallpaperThumbIntegers". The two must stay consistent, because the position
				// indexes into that list.
				intent.putExtra("wallpaperThumbIntegers", wallpaperThumbIntegers);
				startActivity(intent);
			}
		});
	}

	/**
	 * With folder "f" listing "1.jpg" and "2.jpg", the list grows by "f/1.jpg" and "f/2.jpg" and
	 * maxcountimage becomes 2. An IOException adds nothing, and the method returns true in all
	 * cases.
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

			// Only a new ImageView gets its layout params, scale type and padding. A recycled one
			// is cast back from convertView, which works because this adapter returns an ImageView
			// from every call.
			if (convertView == null) {
				imageView = new ImageView(mContext);
				imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.FILL_PARENT, 300));
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setPadding(5, 5, 5, 5);
			} else {
				imageView = (ImageView) convertView;
			}

			// Opens and decodes the asset for this position on each call. A failed open is
			// ignored, and the view is returned without a new image.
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
