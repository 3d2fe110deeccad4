package com.velrarix.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velrarix.App;
import com.velrarix.model.app.AppInfo;

/**
 * The app information from the server, stored as Gson JSON in SharedPreferences. getAppInfo
 * returns null until saveAppInfo has run once.
 */
public class CommonCache {
	private static final String PREFS = "common_cache";
	private static final String KEY_APP_INFO = "app_info";

	private static CommonCache instance;

	public static CommonCache getInstance() {
		if (instance == null) {
			instance = new CommonCache();
		}
		return instance;
	}

	private SharedPreferences prefs() {
		return App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public void saveAppInfo(AppInfo appInfo) {
		prefs().edit().putString(KEY_APP_INFO, new Gson().toJson(appInfo)).apply();
	}

	public AppInfo getAppInfo() {
		return new Gson().fromJson(prefs().getString(KEY_APP_INFO, null), AppInfo.class);
	}
}
