package com.crashlytics.android;

import android.content.Context;

/**
 * Stand-in for the Crashlytics crash-report service, which is not served: it reports nothing.
 */
public class Crashlytics {

	public static void start(Context context) {
	}
}
