package com.seltarex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.seltarex.R;

/**
 * A TextView whose typeface is the font asset named by the attr font.
 */
public class FontTextView extends TextView {

	public FontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
		String font = a.getString(R.styleable.FontTextView_font);
		a.recycle();
		if (font != null) {
			setTypeface(Typeface.createFromAsset(context.getAssets(), font));
		}
	}
}
