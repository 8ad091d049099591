/*
 * Shows the imprint screen under the action bar titled with the activity title; action-bar clicks
 * play the inherited click sound, and the home button acts as back.
 */
package com.seltarex.matchmania.activity;

import android.os.Bundle;
import android.view.View;

import com.seltarex.matchmania.R;
import com.seltarex.matchmania.widget.ActionBar;

public class Imprint extends AbstractActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_imprint);

		ActionBar actionBar = (ActionBar) findViewById(R.id.actionBar);
		actionBar.setTitle(getTitle().toString());
		actionBar.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		if (v.getId() == R.id.abHome) {
			onBackPressed();
		}
	}
}
