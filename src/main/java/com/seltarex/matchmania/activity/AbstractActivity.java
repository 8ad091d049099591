/*
 * Base for the game's activities: every click plays the click sound, each start and stop opens and
 * closes a Flurry session, and getApplicationContext is narrowed to Matchmania so subclasses reach
 * its helpers without casting.
 */
package com.seltarex.matchmania.activity;

import android.view.View;

import com.flurry.android.FlurryAgent;
import com.seltarex.lifecycle.LifecycleActivity;
import com.seltarex.matchmania.Matchmania;
import com.seltarex.matchmania.manager.SoundManager;

public abstract class AbstractActivity extends LifecycleActivity implements
		View.OnClickListener {

	/**
	 * Subclasses call super.onClick first, so the sound plays before their own handling.
	 */
	@Override
	public void onClick(View v) {
		SoundManager.getInstance(this).click();
	}

	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, Matchmania.FLURRY_ID);
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	@Override
	public Matchmania getApplicationContext() {
		return (Matchmania) super.getApplicationContext();
	}

}
