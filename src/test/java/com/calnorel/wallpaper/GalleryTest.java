/*
 * Robolectric tests of the three gallery activities and of ImageItem. openAndTapSecond holds the
 * checks shared by every gallery: the grid lists each asset of the folder named by a string
 * resource, binding views leaves no streams open, the banner got a request, the last hit is the
 * gallery's screen view, and tapping cell 1 starts ImageItem with that position and the full path
 * list. Each test adds the checks particular to its gallery. The last test feeds the returned
 * intent to ImageItem and compares pixels.
 */
package com.calnorel.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

	/** Asset streams still open, by AssetManager's own reference count. */
	private static int openAssets(Activity activity) throws Exception {
		// The field is private, so setAccessible is needed. getDeclaredField throws
		// NoSuchFieldException if the running framework lacks it, which fails the test.
		Field refs = AssetManager.class.getDeclaredField("mNumRefs");
		refs.setAccessible(true);
		return refs.getInt(activity.getAssets());
	}

	/** Opens the gallery, checks its grid, ad and screen view, taps cell 1 and returns the intent. */
	private Intent openAndTapSecond(Activity activity, int folder, int title) throws Exception {
		List<String> paths = new ArrayList<String>();
		for (String file : activity.getAssets().list(activity.getString(folder))) {
			// Builds paths as folder/file, e.g. folder F and file x.jpg give F/x.jpg. The intent's
			// list must hold the same form.
			paths.add(activity.getString(folder) + "/" + file);
		}
		GridView grid = activity.findViewById(R.id.gridView1);
		assertEquals(paths.size(), grid.getAdapter().getCount());
		// Binding every cell again leaves no stream open; finalizers may only lower the count.
		int open = openAssets(activity);
		for (int i = 0; i < paths.size(); i++) {
			grid.getAdapter().getView(i, null, grid);
		}
		assertTrue(openAssets(activity) <= open);
		assertNotNull(((AdView) activity.findViewById(R.id.adView)).getLastRequest());
		List<Map<String, String>> hits = ((Analytics) activity.getApplication()).getTracker(Analytics.TrackerName.APP_TRACKER).getHits();
		// The last hit is used, not a fixed index, because activities built earlier in the same
		// test, as in the gallery3 test, send hits first.
		assertEquals(activity.getString(title), hits.get(hits.size() - 1).get("screenName"));
		assertEquals("screenview", hits.get(hits.size() - 1).get("type"));

		// Position 1 exists only if the folder holds at least two assets.
		grid.performItemClick(grid.getChildAt(1), 1, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageItem.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("position", -1));
		// List equality also compares order, so the gallery must send paths in the order that
		// list() returned them.
		assertEquals(paths, intent.getStringArrayListExtra("wallpaperThumbIntegers"));
		return intent;
	}

	@Test
	public void gallery1ListsItsFolderAndReloadsTheInterstitialWhenClosed() throws Exception {
		Mygallary1 activity = Robolectric.buildActivity(Mygallary1.class).setup().get();
		openAndTapSecond(activity, R.string.cardtypename, R.string.title_activity_mygallary);
		// Reading mInterstitialAd directly works because the test shares Mygallary1's package.
		assertEquals(activity.getString(R.string.adomobox), activity.mInterstitialAd.getAdUnitId());
		// One load at creation. Closing the ad fires its listener, which must load again, so the
		// count goes to 2.
		assertEquals(1, activity.mInterstitialAd.getLoadCount());
		activity.mInterstitialAd.close();
		assertEquals(2, activity.mInterstitialAd.getLoadCount());
	}

	@Test
	public void gallery2ListsItsFolder() throws Exception {
		openAndTapSecond(Robolectric.buildActivity(Mygallary2.class).setup().get(), R.string.cardtypename2, R.string.title_activity_mygallary2);
	}

	@Test
	public void gallery3ListsItsFolderOnceWhenOpenedAgain() throws Exception {
		// A first instance is built and dropped, so the second opens after the folder was listed
		// once already. The count check in openAndTapSecond then shows the grid did not grow on
		// reopening.
		Robolectric.buildActivity(Mygallary3.class).setup();
		openAndTapSecond(Robolectric.buildActivity(Mygallary3.class).setup().get(), R.string.cardtypename3, R.string.title_activity_mygallary3);
	}

	@Test
	public void imageItemShowsTheTappedWallpaper() throws Exception {
		Activity gallery = Robolectric.buildActivity(Mygallary2.class).setup().get();
		Intent intent = openAndTapSecond(gallery, R.string.cardtypename2, R.string.title_activity_mygallary2);
		ImageItem item = Robolectric.buildActivity(ImageItem.class, intent).setup().get();
		ImageView image = item.findViewById(R.id.imageItem);
		String path = intent.getStringArrayListExtra("wallpaperThumbIntegers").get(1);
		// Decodes the same asset separately and compares the top-left pixel, so the check holds
		// whatever the image size.
		int expected = BitmapFactory.decodeStream(item.getAssets().open(path)).getPixel(0, 0);
		assertEquals(expected, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
	}
}
