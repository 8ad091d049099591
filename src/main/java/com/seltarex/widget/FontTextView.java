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
		applyFont(this, attrs, R.styleable.FontTextView, R.styleable.FontTextView_font);
	}

	/**
	 * Sets the typeface from the font asset that the styleable's font attr names, if any.
	 */
	static void applyFont(TextView view, AttributeSet attrs, int[] styleable, int fontIndex) {
		Context context = view.getContext();
		TypedArray a = context.obtainStyledAttributes(attrs, styleable);
		String font = a.getString(fontIndex);
		a.recycle();
		if (font != null) {
			view.setTypeface(Typeface.createFromAsset(context.getAssets(), font));
		}
	}
}
