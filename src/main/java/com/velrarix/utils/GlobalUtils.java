package com.velrarix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.inputmethod.InputMethodManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.velrarix.App;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.UUID;

/**
 * Static helpers that need the application: device id, version and channel, image cache and
 * camera paths, keyboard hiding.
 */
public class GlobalUtils {

	public static Context getApplicationContext() {
		return App.getInstance();
	}

	/**
	 * The image loader's disk-cache file for url, or null when it is not cached.
	 */
	public static File getInCacheFile(String url, Context context) {
		return DiskCacheUtils.findInCache(url, ImageLoader.getInstance().getDiskCache());
	}

	/**
	 * A random id made on first use and kept in SharedPreferences, so it stays the same.
	 */
	public static String getUuid() {
		SharedPreferences prefs = getApplicationContext().getSharedPreferences("device",
				Context.MODE_PRIVATE);
		String uuid = prefs.getString("uuid", null);
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
			prefs.edit().putString("uuid", uuid).apply();
		}
		return uuid;
	}

	/**
	 * Maps the declared fields of obj whose names start with prefix to their values as text.
	 * With skipNull, fields holding null are left out. An empty map for a null obj.
	 */
	public static HashMap<String, String> objToMap(Object obj, String prefix, boolean skipNull)
			throws IllegalArgumentException, IllegalAccessException {
		HashMap<String, String> map = new HashMap<String, String>();
		if (obj == null) {
			return map;
		}
		for (Field field : obj.getClass().getDeclaredFields()) {
			if (field.getName().startsWith(prefix)) {
				field.setAccessible(true);
				Object value = field.get(obj);
				if (value != null) {
					map.put(field.getName(), String.valueOf(value));
				} else if (!skipNull) {
					map.put(field.getName(), null);
				}
			}
		}
		return map;
	}

	/**
	 * The directory the camera writes photos into. It may not exist yet.
	 */
	public static File getScreenshot() {
		return getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
	}

	/**
	 * A new photo file name, "<millis>.jpg".
	 */
	public static String getFileName() {
		return System.currentTimeMillis() + ".jpg";
	}

	/**
	 * The channel id for the manifest meta-data UMENG_CHANNEL; 100 when it is missing.
	 */
	public static int getChanelId() {
		String channel = "";
		try {
			Context context = getApplicationContext();
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;
			if (metaData != null && metaData.getString("UMENG_CHANNEL") != null) {
				channel = metaData.getString("UMENG_CHANNEL");
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return ChanelUtil.getChanelId(channel);
	}

	public static String getVersionName() {
		try {
			Context context = getApplicationContext();
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * True when serverVersion is newer than the installed version, comparing the dotted parts as
	 * numbers ("1.10" is newer than "1.9").
	 */
	public static boolean isNewVersion(String serverVersion) {
		if (serverVersion == null) {
			return false;
		}
		String[] server = serverVersion.split("\\.");
		String[] local = String.valueOf(getVersionName()).split("\\.");
		for (int i = 0; i < Math.max(server.length, local.length); i++) {
			int s = i < server.length ? toNumber(server[i]) : 0;
			int l = i < local.length ? toNumber(local[i]) : 0;
			if (s != l) {
				return s > l;
			}
		}
		return false;
	}

	private static int toNumber(String part) {
		String digits = part.replaceAll("\\D", "");
		return digits.isEmpty() ? 0 : Integer.parseInt(digits);
	}

	public static void hideKeyboard(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
	}

	/**
	 * Options for question images: cached in memory and on disk, EXIF orientation applied.
	 */
	public static DisplayImageOptions getDisplayImageOptions() {
		return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).build();
	}
}
