/*
 * Each call opens the named file in private mode through the application context. Writes use
 * apply, so they reach disk later, but reads in the same process see them at once.
 */
package com.velrarix.utils;

import android.content.Context;

/**
 * Boolean flags in a named SharedPreferences file of the application.
 */
public class SharedPreferencesUtils {

	public static boolean getBooleanValueByKey(String key, String prefsName, boolean defValue) {
		return GlobalUtils.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
				.getBoolean(key, defValue);
	}

	public static void setBooleanValueForKey(String key, boolean value, String prefsName) {
		GlobalUtils.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
				.edit().putBoolean(key, value).apply();
	}
}
