/*
 * Application subclass that sets up process-wide state when the app starts and exposes it through
 * static fields and accessors. onCreate reads the billing key, sets logging and analytics event
 * logging from DEBUG, creates the Settings store, copies the stored sound flag into SOUND_ENABLED
 * and starts crash reporting. The other methods read or write through settings, so they only work
 * once onCreate has run. Settings wraps a Storage named "settings" that keeps booleans and strings
 * per key, and keeps the banned-icons object as a Gson JSON string.
 */
package com.seltarex.matchmania;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.seltarex.controller.Storage;
import com.seltarex.logging.GLog;
import com.seltarex.matchmania.entity.BannedIcons;
import com.google.gson.Gson;

import java.util.UUID;

public class Matchmania extends Application {

	/**
	 * Read once in onCreate: true turns GLog output on and Flurry event logging off.
	 */
	public static boolean DEBUG = false;

	/**
	 * Copy of the stored sound preference that other code can check without reading storage;
	 * onCreate and setSoundEnabled keep it in step.
	 */
	public static boolean SOUND_ENABLED = true;

	/** The banned-icons server's address; the system property matchmania.bannedIconsUrl points it elsewhere. */
	public static final String BANNED_ICONS_URL = System.getProperty("matchmania.bannedIconsUrl",
			"http://app-data.example/data/bannedIds.json");

	public static final String FLURRY_ID = "YOUR_FLURRY_API_KEY";

	/**
	 * Static so the static banned-icon accessors can reach it; null until onCreate assigns it.
	 */
	private static Settings settings;

	private static String publicLicenseKey = "";

	protected final String tag = this.getClass().getSimpleName();

	@Override
	public void onCreate() {
		super.onCreate();

		// App key for Google Play (billing)
		publicLicenseKey = getString(R.string.publicLicenseKey);

		GLog.setLoggingEnabled(DEBUG);

		FlurryAgent.setLogEvents(!DEBUG);

		// Must come before the sound read below and before any accessor call, since they all
		// dereference settings.
		settings = new Settings(this);

		SOUND_ENABLED = settings.isSoundEnabled();

		Crashlytics.start(this);
	}

	/**
	 * Writes the stored preference first, then the static copy, so both agree after the call.
	 */
	public void setSoundEnabled(boolean enabled) {
		settings.setSoundEnabled(enabled);
		SOUND_ENABLED = enabled;
	}

	/**
	 * When there is no active network, getActiveNetworkInfo returns null and the result is false.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	public boolean isFirstStart() {
		return settings.isFirstStart();
	}

	/**
	 * Creates a random UUID on the first call and stores it, so later calls return the same id for
	 * as long as the stored value stays.
	 */
	public String getUniqueDeviceId() {
		String deviceId = settings.getDeviceId();

		if (deviceId == null) {
			deviceId = UUID.randomUUID().toString();
			settings.setDeviceId(deviceId);
		}

		GLog.v(tag, "deviceId " + deviceId);
		return deviceId;
	}

	public static String getPublicLicenseKey() {
		return publicLicenseKey;
	}

	public static BannedIcons getBannedIcons() {
		return settings.getBannedIcons();
	}

	public static void setBannedIcons(BannedIcons bannedIcons) {
		settings.storeBannedIcons(bannedIcons);
	}

	private class Settings extends Storage {

		private static final String KEY_SOUND = "sound";
		private static final String KEY_DEVICEID = "deviceId";
		private static final String KEY_FIRSTSTART = "firstStart";
		private static final String KEY_BANNED_ICONS = "bannedIcons";

		public Settings(Context context) {
			super(context, "settings");
		}

		public boolean isSoundEnabled() {
			return receiveBoolean(KEY_SOUND, true);
		}

		public void setSoundEnabled(boolean enabled) {
			storeBoolean(KEY_SOUND, enabled);
		}

		public String getDeviceId() {
			return receiveString(KEY_DEVICEID);
		}

		public void setDeviceId(String deviceId) {
			storeString(KEY_DEVICEID, deviceId);
		}

		/**
		 * Read-and-clear: returns true (the default) only on the first call ever, then stores
		 * false, so a second call in the same run already returns false.
		 */
		public boolean isFirstStart() {
			boolean isFirst = receiveBoolean(KEY_FIRSTSTART, true);
			storeBoolean(KEY_FIRSTSTART, false);
			return isFirst;
		}

		/**
		 * Null is ignored, so a failed download leaves the previously stored list in place.
		 */
		public void storeBannedIcons(BannedIcons bannedIcons) {
			if (bannedIcons == null) {
				return;
			}
			storeString(KEY_BANNED_ICONS, new Gson().toJson(bannedIcons));
		}

		/**
		 * Returns null until a list has been stored.
		 */
		public BannedIcons getBannedIcons() {
			BannedIcons bi = null;
			String jsonBannedIcons = receiveString(KEY_BANNED_ICONS);
			if (jsonBannedIcons != null) {
				bi = new Gson().fromJson(jsonBannedIcons, BannedIcons.class);
			}
			return bi;
		}
	}
}
