/*
 * Robolectric tests of the app's wiring: the manifest offers four launcher activities under the
 * Analytics application, every screen reports to the one shared tracker, and MoreApp's grid
 * buttons log an event and open a link. Hits are read through hits() from the tracker's live list.
 * Robolectric gives each test a fresh application, so every test starts its hit count at zero.
 */
package com.calnorel.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {

	/**
	 * Fetched again on each call; because getTracker caches per name, every screen writes to this
	 * same list.
	 */
	private List<Map<String, String>> hits() {
		return ((Analytics) RuntimeEnvironment.getApplication()).getTracker(Analytics.TrackerName.APP_TRACKER).getHits();
	}

	@Test
	public void launcherOffersTheFourScreensUnderTheAnalyticsApplication() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof Analytics);
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.calnorel.wallpaper");
		List<String> names = new ArrayList<String>();
		for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
			// Keeps only the simple class name, e.g. com.calnorel.wallpaper.MoreApp becomes
			// MoreApp, so the package is ignored.
			names.add(info.activityInfo.name.substring(info.activityInfo.name.lastIndexOf('.') + 1));
		}
		// Sorting makes the comparison independent of the order that queryIntentActivities
		// returns.
		Collections.sort(names);
		assertEquals(Arrays.asList("MoreApp", "Mygallary1", "Mygallary2", "Mygallary3"), names);
	}

	@Test
	public void everyScreenReportsToTheOneTracker() {
		Robolectric.buildActivity(Mygallary1.class).setup();
		MoreApp moreApp = Robolectric.buildActivity(MoreApp.class).setup().get();
		// One hit from each activity's setup, in creation order: Mygallary1 at index 0 and MoreApp
		// at index 1.
		assertEquals(2, hits().size());
		assertEquals(moreApp.getString(R.string.title_activity_mygallary), hits().get(0).get("screenName"));
		assertEquals(moreApp.getString(R.string.title_activity_moreappActivity), hits().get(1).get("screenName"));
	}

	@Test
	public void moreAppButtonsSendTheirEventAndOpenTheirLink() {
		MoreApp activity = Robolectric.buildActivity(MoreApp.class).setup().get();
		GridView grid = activity.findViewById(R.id.gridView1);
		// Twelve cells; only the first, one in the middle and the last are exercised.
		assertEquals(12, grid.getAdapter().getCount());
		int[] cells = { 0, 5, 11 };
		int[] links = { R.string.morningnight, R.string.sadquotes, R.string.sowarhob };
		String[] actions = { "case morning night", "case sad quotes", "case sowarhob" };
		for (int i = 0; i < cells.length; i++) {
			View cell = grid.getAdapter().getView(cells[i], null, grid);
			assertNotNull(((ImageView) cell.findViewById(R.id.os_images)).getDrawable());
			cell.findViewById(R.id.buttonmore).performClick();
			// getNextStartedActivity also removes the intent from the queue, so each pass of the
			// loop sees only its own click's intent.
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(Uri.parse(activity.getString(links[i])), intent.getData());
			// After click i (counting from 0) there are 2 + i hits: MoreApp's own hit plus i + 1
			// events. The newest event sits at index 1 + i.
			assertEquals(2 + i, hits().size());
			assertEquals("More app Activiy", hits().get(1 + i).get("category"));
			assertEquals(actions[i], hits().get(1 + i).get("action"));
		}
	}
}
