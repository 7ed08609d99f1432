/*
 * Shows a grid of thumbnail images read from an asset folder whose name comes from a string
 * resource, and each cell carries a button that opens a link. onCreate loads a banner ad, sends a
 * screen view, fills the class-wide path list through defineimagelistfromfolder on first use, and
 * attaches ImageAdapter to the grid. The adapter reads the same static list for its count and for
 * each thumbnail. Its button handler maps the cell position to one of twelve string-resource links
 * opened with ACTION_VIEW, so the order of files in the folder decides which image goes with which
 * link.
 */
package com.calnorel.wallpaper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class MoreApp extends Activity {

	/**
	 * Asset paths in "folder/file" form. The field is static, so it outlives a single activity
	 * instance and is shared by every MoreApp in the process; the adapter indexes into it by grid
	 * position.
	 */
	private static ArrayList<String> wallpaperThumbIntegers = new ArrayList<String>();
	/**
	 * Size of the path list after the last load. onCreate skips reloading while it is at least 1,
	 * which stops each file from being appended to the static list again on every visit.
	 */
	private static int maxcountimage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_moreapp);

		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// The application object must be the Analytics class for this cast to succeed. The tracker
		// sends one screen-view hit per creation, named by a string resource.
		Tracker t = ((Analytics) getApplication()).getTracker(Analytics.TrackerName.APP_TRACKER);
		t.enableAdvertisingIdCollection(true);
		t.setScreenName(getString(R.string.title_activity_moreappActivity));
		t.send(new HitBuilders.AppViewBuilder().build());

		final ImageAdapter adapter = new ImageAdapter(this);

		final String cardtypemoreapp = getResources().getString(R.string.cardtypemoreapp);

		// A folder that lists nothing leaves maxcountimage at 0, so it is listed again on the next
		// onCreate; a non-empty folder is loaded once per process.
		if (maxcountimage < 1) {
			defineimagelistfromfolder(cardtypemoreapp);
		}

		GridView gridview = findViewById(R.id.gridView1);
		gridview.setAdapter(adapter);

	}

	/**
	 * Appends one "folder/file" path per asset in the folder. For example, folder "x" holding
	 * "a.png" and "b.png" adds "x/a.png" and "x/b.png" and sets maxcountimage to 2. An IOException
	 * from listing adds nothing and is swallowed, and maxcountimage still takes the current list
	 * size.
	 */
	private void defineimagelistfromfolder(String folder) {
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
	}

	/**
	 * Backs the grid with the static path list, and getCount is the list size. The null item and
	 * zero id are not read here, because clicks are handled by each cell's button rather than by
	 * the grid.
	 */
	private class ImageAdapter extends BaseAdapter {

		private LayoutInflater inflater = null;

		private Context mContext;

		ImageAdapter(Context c) {
			mContext = c;
			// LAYOUT_INFLATER_SERVICE is resolved through the enclosing Activity, and the inflater
			// is kept for building every cell.
			inflater = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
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
		// inflate a grid cell with an app button for each item referenced by the Adapter

		@SuppressLint({ "ViewHolder", "InflateParams" })
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new cell is inflated on every call and convertView is not reused, which is what
			// the suppressed ViewHolder lint check reports. Inflating with a null parent skips the
			// parent's layout params, which is the InflateParams check.
			Holder holder = new Holder();
			View view = inflater.inflate(R.layout.grid_single, null);
			holder.buttonmore = view.findViewById(R.id.buttonmore);
			holder.os_img = view.findViewById(R.id.os_images);
			holder.os_img.setScaleType(ImageView.ScaleType.FIT_XY);
			// Padding is in pixels; the bottom value of 30 leaves extra space under each cell
			// before the next row.
			view.setPadding(5, 5, 5, 30);

			// The listener captures the final position, so a press on the cell at index 3 sends
			// the "love quotes" event and opens the URI in R.string.lovequotes. Indexes above 11
			// match no case, and their press does nothing.
			holder.buttonmore.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Tracker t;
					switch (position) {
					// Each case sends an event in the same category with its own action name, then
					// parses the resource string into a Uri and starts a VIEW intent.
					// startActivity throws ActivityNotFoundException if no installed app handles
					// that URI.
					case 0:
						t = ((Analytics) getApplication()).getTracker(Analytics.TrackerName.APP_TRACKER);
						t.send(new HitBuilders.EventBuilder().setCategory("More app Activiy").setAction("case morning night").build());
						String morningnight = getResources().getString(R.string.morningnight);
						Intent morningnightintent = new Intent(Intent.ACTION_VIEW);
						morningnightintent.setData(Uri.parse(morningnight));
						startActivity(morningnightintent);
						break;

					case 1:
						t = ((Analytics) getApplication()).getTracker(Analytics.TrackerName.APP_TRACKER);
						t.send(new HitBuilders.EventBuilder().setCategory("More app Activiy").setAction("case romanctwhats").build());
						String romanctwhats = getResources().getString(R.string.romanctwhats);
						Intent romanctwhatsintent = new Intent(Intent.ACTION_VIEW);
						romanctwhatsintent.setData(Uri.parse(romanctwhats));
						startActivity(romanctwhatsintent);
						break;

					case 2:
						t = ((Analytics) getApplication()).getTracker(Analytics.TrackerName.APP_TRACKER);
						t.send(new HitBuilders.EventBuilder().setCategory("More app Activiy").setAction("case photo studio editor").build());
						String photostudioeditor = getResources().getString(R.string.photostudioeditor);
						Intent photostudioeditorintent = new Intent(Intent.ACTION_VIEW);
						photostudioeditorintent.setData(Uri.parse(photostudioeditor));
						startActivity(photostudioeditorintent);
						break;

					case 3:
						t = ((Analytics) getApplication()).getTracker(Analytics.TrackerName.APP_TRACKER);
						t.send(new HitBuilders.EventBuilder().setCategory("More app Activiy").setAction("case love quotes").build());
						String lovequotes = getResources().getString(R.string.lovequotes);
						Intent lovequotesintent = new Intent(Intent.ACTION_VIEW);
						lovequotesintent.setData(Uri.parse(lovequotes));
						startActivity(lovequotesintent);
						break;

					case 4:
						t = ((Analytics) getApplication()).getTracker(Analytics.TrackerName.APP_TRACKER);
						t.send(new HitBuilders.EventBuilder().setCategory("More app Activiy").setAction("case broken heart qous").build());
						String brokenheartqous = getResources().getString(R.string.brokenheartqous);
						Intent brokenheartqousintent = new Intent(Intent.ACTION_VIEW);
						brokenheartqousintent.setData(Uri.parse(brokenheartqous));
						startActivity(brokenheartqousintent);
						break;

					case 5:
						t = ((Analytics) getApplication()).getTracker(Analytics.TrackerName.APP_TRACKER);
						t.send(new HitBuilders.EventBuilder().setCategory("More app Activiy").setAction("case sad quotes").build());
						String sadquotes = getResources().getString(R.string.sadquotes);
						Intent sadquotesintent = new Intent(Intent.ACTION_VIEW);
						sadquotesintent.setData(Uri.parse(sadquotes));
						startActivity(sadquotesintent);
						break;

					case 6:
						t = ((Analytics) getApplication()).getTracker(Analytics.TrackerName.APP_TRACKER);
						t.send(new HitBuilders.EventBuilder().setCategory("More app Activiy").setAction("case wallpaper image").build());
						String wallpaperimage = getResources().getString(R.string.wallpaperimage);
						Intent wallpaperimageintent = new Intent(Intent.ACTION_VIEW);
						wallpaperimageintent.setData(Uri.parse(wallpaperimage));
						startActivity(wallpaperimageintent);
						break;

					case 7:
						t = ((Analytics) getApplication()).getTracker(Analytics.TrackerName.APP_TRACKER);
						t.send(new HitBuilders.EventBuilder().setCategory("More app Activiy").setAction("case happy new year2017").build());
						String happynewyear2017 = getResources().getString(R.string.happynewyear2017);
						Intent happynewyear2017intent = new Intent(Intent.ACTION_VIEW);
						happynewyear2017intent.setData(Uri.parse(happynewyear2017));
						startActivity(happynewyear2017intent);
						break;

					case 8:
						t = ((Analytics) getApplication()).getTracker(Analytics.TrackerName.APP_TRACKER);
						t.send(new HitBuilders.EventBuilder().setCategory("More app Activiy").setAction("case adeeyaa").build());
						String adeeyaa = getResources().getString(R.string.adeeyaa);
						Intent adeeyaaintent = new Intent(Intent.ACTION_VIEW);
						adeeyaaintent.setData(Uri.parse(adeeyaa));
						startActivity(adeeyaaintent);
						break;

					case 9:
						t = ((Analytics) getApplication()).getTracker(Analytics.TrackerName.APP_TRACKER);
						t.send(new HitBuilders.EventBuilder().setCategory("More app Activiy").setAction("case ahroof").build());
						String ahroof = getResources().getString(R.string.ahroof);
						Intent ahroofintent = new Intent(Intent.ACTION_VIEW);
						ahroofintent.setData(Uri.parse(ahroof));
						startActivity(ahroofintent);
						break;

					case 10:
						t = ((Analytics) getApplication()).getTracker(Analytics.TrackerName.APP_TRACKER);
						t.send(new HitBuilders.EventBuilder().setCategory("More app Activiy").setAction("case ebarat whats").build());
						String ebaratwhats = getResources().getString(R.string.ebaratwhats);
						Intent ebaratwhatsintent = new Intent(Intent.ACTION_VIEW);
						ebaratwhatsintent.setData(Uri.parse(ebaratwhats));
						startActivity(ebaratwhatsintent);
						break;

					case 11:
						t = ((Analytics) getApplication()).getTracker(Analytics.TrackerName.APP_TRACKER);
						t.send(new HitBuilders.EventBuilder().setCategory("More app Activiy").setAction("case sowarhob").build());
						String sowarhob = getResources().getString(R.string.sowarhob);
						Intent sowarhobintent = new Intent(Intent.ACTION_VIEW);
						sowarhobintent.setData(Uri.parse(sowarhob));
						startActivity(sowarhobintent);
						break;
					}
				}
			});

			try {
				// Opens the asset stored at this position, decodes it into a Drawable and closes
				// the stream. If opening throws, the exception is swallowed and no image from
				// assets is set on the cell.
				InputStream ims = getAssets().open(wallpaperThumbIntegers.get(position));
				Drawable d = Drawable.createFromStream(ims, null);
				ims.close();
				holder.os_img.setImageDrawable(d);
			} catch (IOException ex) {
			}
			return view;
		}

		/**
		 * Holds the two views looked up in each freshly inflated cell. It is created per call and
		 * is not attached to the view for later reuse.
		 */
		class Holder {
			Button buttonmore;
			ImageView os_img;
		}
	}
}
