package com.seltarex.lifecycle;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.seltarex.lifecycle.components.LifecycleComponent;

import java.util.ArrayList;

/**
 * A FragmentActivity that hands its lifecycle on to every bound component.
 */
public abstract class LifecycleActivity extends FragmentActivity {

	protected final String tag = this.getClass().getSimpleName();

	private ArrayList<LifecycleComponent> components = new ArrayList<LifecycleComponent>();

	/**
	 * May be called before onCreate, e.g. from the constructor.
	 */
	public void bindComponentToLifecycle(LifecycleComponent component) {
		components.add(component);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		for (LifecycleComponent component : components) {
			component.onCreate(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		for (LifecycleComponent component : components) {
			component.onDestroy();
		}
	}
}
