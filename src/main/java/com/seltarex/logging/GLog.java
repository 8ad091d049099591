/*
 * Forwards to android.util.Log only while the process-wide flag is set; the flag starts off, so
 * nothing is written until setLoggingEnabled(true) is called.
 */
package com.seltarex.logging;

import android.util.Log;

/**
 * Android's log, written only while logging is enabled.
 */
public class GLog {

	/**
	 * Static, so one call switches logging for every tag and caller.
	 */
	private static boolean loggingEnabled = false;

	public static void setLoggingEnabled(boolean enabled) {
		loggingEnabled = enabled;
	}

	public static void v(String tag, String msg) {
		if (loggingEnabled) {
			Log.v(tag, msg);
		}
	}

	public static void v(String tag, String msg, Throwable tr) {
		if (loggingEnabled) {
			Log.v(tag, msg, tr);
		}
	}

	public static void e(String tag, String msg, Throwable tr) {
		if (loggingEnabled) {
			Log.e(tag, msg, tr);
		}
	}
}
