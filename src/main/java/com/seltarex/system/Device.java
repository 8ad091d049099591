package com.seltarex.system;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands work on to other apps of the device.
 */
public class Device {

	/**
	 * Opens the package's page in the store.
	 */
	public static void showAppInStore(Context context, String packageName) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
