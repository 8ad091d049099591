package com.seltarex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.seltarex.R;

/**
 * A Button whose typeface is the font asset named by the attr font.
 */
public class FontButton extends Button {

	public FontButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontButton);
		String font = a.getString(R.styleable.FontButton_font);
		a.recycle();
		if (font != null) {
			setTypeface(Typeface.createFromAsset(context.getAssets(), font));
		}
	}
}
