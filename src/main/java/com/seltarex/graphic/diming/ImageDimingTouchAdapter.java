package com.seltarex.graphic.diming;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Dims an ImageView's image while it is pressed; the touch goes on to the click.
 */
public class ImageDimingTouchAdapter implements View.OnTouchListener {

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageView iv = (ImageView) v;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			iv.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			iv.clearColorFilter();
			break;
		}
		return false;
	}
}
