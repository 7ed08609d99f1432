/*
 * Activity that shows one full wallpaper. It reads a position and a list of asset paths from the
 * intent that started it, opens the chosen asset, decodes it to a drawable and sets it on the
 * imageItem view.
 */
package com.calnorel.wallpaper;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * One wallpaper: the asset at "position" of the "wallpaperThumbIntegers" list a gallery sends.
 */
public class ImageItem extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_item);

		// Without the extra, the position is 0, which is the first entry of the list.
		int position = getIntent().getIntExtra("position", 0);
		ArrayList<String> wallpaperThumbIntegers = getIntent().getStringArrayListExtra("wallpaperThumbIntegers");
		ImageView imageView = findViewById(R.id.imageItem);
		try {
			// The intent must carry the list and a position inside it; otherwise this line throws
			// before the IOException catch can apply.
			InputStream ims = getAssets().open(wallpaperThumbIntegers.get(position));
			Drawable d = Drawable.createFromStream(ims, null);
			ims.close();
			imageView.setImageDrawable(d);
		} catch (IOException ex) {
		}
	}
}
