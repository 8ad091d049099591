package com.seltarex.lifecycle.components;

import android.app.Activity;

/**
 * A part of an activity that follows its lifecycle, bound with
 * LifecycleActivity.bindComponentToLifecycle.
 */
public interface LifecycleComponent {

	public void onCreate(Activity activity);

	public void onDestroy();
}
