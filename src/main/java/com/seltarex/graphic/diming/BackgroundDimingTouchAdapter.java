/*
 * Multiplies the view's background by gray on touch down and removes the filter on up or cancel;
 * other actions, and views without a background, change nothing.
 */
package com.seltarex.graphic.diming;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * Dims a view's background while it is pressed; the touch goes on to the click.
 */
public class BackgroundDimingTouchAdapter implements View.OnTouchListener {

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Drawable background = v.getBackground();
		if (background != null) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				background.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
				v.invalidate();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				background.clearColorFilter();
				v.invalidate();
				break;
			}
		}
		// False leaves the event unconsumed, so the view still runs its own touch handling and its
		// click.
		return false;
	}
}
