/*
 * Robolectric test that acts as a launcher. It picks one MAIN/LAUNCHER activity of the package,
 * runs it through setup, drains the main looper and draws the window into a PNG file. The activity
 * system property selects the activity by simple-name suffix; when it is unset, the first one the
 * package manager lists is taken.
 */
package com.calnorel.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start, with Robolectric as the phone: does a launcher's part. It starts this package's
 * MAIN/LAUNCHER activity named by -Dactivity (default: the first) and saves a screenshot of its
 * window under target/. Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	@Test
	@SuppressWarnings("unchecked")
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
		// e.g. -Dactivity=MoreApp matches com.calnorel.wallpaper.MoreApp through the ".MoreApp"
		// suffix.
		String wanted = System.getProperty("activity", "");
		String name = null;
		for (ResolveInfo info : launchers) {
			// The leading dot stops Mygallary1 from matching a class whose name only ends in
			// Mygallary1, such as XMygallary1.
			if (wanted.isEmpty() || info.activityInfo.name.endsWith("." + wanted)) {
				name = info.activityInfo.name;
				break;
			}
		}
		if (name == null) {
			throw new IllegalArgumentException("no launcher activity " + wanted);
		}
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
		// The launcher intent is copied with the component set, so the activity receives the
		// action and category a launcher would send.
		Activity activity = Robolectric.buildActivity(type, new Intent(main).setClassName(context, name)).setup().get();
		// Runs posted main-looper tasks so that layout and posted view updates land before
		// drawing.
		shadowOf(Looper.getMainLooper()).idle();

		View decor = activity.getWindow().getDecorView();
		// Sized from the decor view after layout; a zero width or height makes createBitmap throw
		// IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and target must already exist or
		// FileOutputStream throws FileNotFoundException.
		File screenshot = new File("target", type.getSimpleName() + ".png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(screenshot)) {
			// PNG is lossless and ignores the quality argument.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot of " + name + ": " + screenshot);
	}
}
