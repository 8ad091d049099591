package com.seltarex.matchmania.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.seltarex.matchmania.R;

/**
 * The screens' own action bar: shows the layout given by the attr layout, and its home button
 * abHome when the attr backEnabled is set.
 */
public class ActionBar extends FrameLayout {

	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActionBar);
		int layout = a.getResourceId(R.styleable.ActionBar_layout, R.layout.actionbar_default);
		boolean backEnabled = a.getBoolean(R.styleable.ActionBar_backEnabled, false);
		a.recycle();

		LayoutInflater.from(context).inflate(layout, this);
		findViewById(R.id.abHome).setVisibility(backEnabled ? View.VISIBLE : View.GONE);
	}

	/**
	 * The home button reports its clicks to the listener.
	 */
	@Override
	public void setOnClickListener(OnClickListener listener) {
		findViewById(R.id.abHome).setOnClickListener(listener);
	}

	public void setTitle(String title) {
		((TextView) findViewById(R.id.tvActionBarTitle)).setText(title);
	}

	public void setLevel(int level) {
		((TextView) findViewById(R.id.tvLevel)).setText(String.valueOf(level));
	}

	public void setPoolId(int poolId) {
		((TextView) findViewById(R.id.tvPool)).setText(getContext().getString(R.string.levelX, poolId));
	}
}
