/*
 * Detaches an ImageView's drawable and recycles the bitmap behind a BitmapDrawable, skipping a
 * bitmap that is already recycled; a null view is ignored.
 */
package com.seltarex.system;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Frees the bitmaps of views that are no longer shown.
 */
public class Recycler {

	public static void recycle(ImageView iv) {
		if (iv == null) {
			return;
		}
		Drawable drawable = iv.getDrawable();
		// Detaching first keeps the view from drawing the bitmap after it has been recycled.
		iv.setImageDrawable(null);
		if (drawable instanceof BitmapDrawable) {
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
	}
}
