package com.seltarex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.seltarex.R;

/**
 * A Button whose typeface is the font asset named by the attr font.
 */
public class FontButton extends Button {

	public FontButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		FontTextView.applyFont(this, attrs, R.styleable.FontButton, R.styleable.FontButton_font);
	}
}
