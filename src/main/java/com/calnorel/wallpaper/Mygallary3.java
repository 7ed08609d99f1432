/*
 * Builds a thumbnail grid from the asset folder named by R.string.cardtypename3 and starts
 * ImageItem when a cell is tapped. onCreate loads a banner ad and sends a screen view. It then
 * fills a static path list the first time it runs in the process and binds ImageAdapter to the
 * grid. The adapter's count and cell images come from that one list, which is also passed along
 * with the tapped index.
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

public class Mygallary3 extends Activity {

	/**
	 * A static list of "folder/file" asset paths, kept across instances so the folder is listed
	 * once per process.
	 */
	private static ArrayList<String> wallpaperThumbIntegers = new ArrayList<String>();
	/**
	 * Records the list size after loading; onCreate only compares it against 1.
	 */
	private static int maxcountimage;
	private ImageAdapter gridViewAdapter;
	private static String cardtypename3 = "";
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mygallary);

		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// The cast requires the application object to be Analytics. One screen-view hit is sent
		// per creation.
		Tracker t = ((Analytics) getApplication()).getTracker(Analytics.TrackerName.APP_TRACKER);
		t.enableAdvertisingIdCollection(true);
		t.setScreenName(getString(R.string.title_activity_mygallary3));
		t.send(new HitBuilders.AppViewBuilder().build());

		gridViewAdapter = new ImageAdapter(this);

		cardtypename3 = getResources().getString(R.string.cardtypename3);
		// Skips listing once a non-empty folder has been loaded, which keeps the static list from
		// gaining duplicate paths on repeat visits.
		if (maxcountimage < 1) {
			defineimagelistfromfolder(cardtypename3);
		}

		GridView gridview = findViewById(R.id.gridView1);

		gridview.setAdapter(gridViewAdapter);

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent = new Intent(Mygallary3.this, ImageItem.class);
				intent.putExtra("position", position);
				// Sends the full path list with the index, so ImageItem sees the same ordering as
				// this grid.
				intent.putExtra("wallpaperThumbIntegers", wallpaperThumbIntegers);
				startActivity(intent);
			}
		});
	}

	/**
	 * Adds "folder/file" for each listed asset and stores the resulting size. Listing errors are
	 * swallowed, and the result is true in every case.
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
 
			if (convertView == null) {
				imageView = new ImageView(mContext);
				// Width fills the column and height is fixed at 300 pixels, and FIT_XY stretches
				// each image to that box.
				imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.FILL_PARENT, 300));
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setPadding(5, 5, 5, 5);
			} else {
				imageView = (ImageView) convertView;
			}

			// Decodes the asset for this position on every call, so a recycled view is redrawn
			// with its new image. A failed open leaves the view without a new drawable.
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
