package com.seltarex.controller;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Named values in the app's preferences file of the given name; they outlive a restart.
 */
public class Storage {

	private SharedPreferences preferences;

	public Storage(Context context, String name) {
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public boolean hasEntry(String key) {
		return preferences.contains(key);
	}

	public void storeBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}

	public boolean receiveBoolean(String key, boolean defaultValue) {
		return preferences.getBoolean(key, defaultValue);
	}

	public void storeString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	/**
	 * @return the stored string; <b>NULL</b> when unset
	 */
	public String receiveString(String key) {
		return preferences.getString(key, null);
	}

	public void storeLong(String key, long value) {
		preferences.edit().putLong(key, value).commit();
	}

	public long receiveLong(String key) {
		return preferences.getLong(key, 0L);
	}
}
