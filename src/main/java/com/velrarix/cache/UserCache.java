package com.velrarix.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velrarix.App;
import com.velrarix.model.app.User;

/**
 * The logged-in user and the unsent feedback draft, kept in SharedPreferences (the user as Gson
 * JSON) so they survive a restart. getcurrentUser returns null when nobody is logged in.
 */
public class UserCache {
	private static final String PREFS = "user_cache";
	private static final String KEY_USER = "user";
	private static final String KEY_FEEDBACK = "feedback";

	private static UserCache instance;

	public static UserCache getInstance() {
		if (instance == null) {
			instance = new UserCache();
		}
		return instance;
	}

	private SharedPreferences prefs() {
		return App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * A fresh copy of the stored user; changes to it are kept only through setCurrentUser.
	 */
	public User getcurrentUser() {
		return new Gson().fromJson(prefs().getString(KEY_USER, null), User.class);
	}

	public void setCurrentUser(User user) {
		prefs().edit().putString(KEY_USER, new Gson().toJson(user)).apply();
	}

	public void resetCurrentUser() {
		prefs().edit().remove(KEY_USER).apply();
	}

	/**
	 * Logs out: removes the user and the feedback draft.
	 */
	public void clearUserCache() {
		prefs().edit().clear().apply();
	}

	/**
	 * The current user's token, or null when nobody is logged in.
	 */
	public String getToken() {
		User user = getcurrentUser();
		if (user == null || user.getTokeninfo() == null) {
			return null;
		}
		return user.getTokeninfo().getToken();
	}

	public boolean isLoginUser() {
		return !TextUtils.isEmpty(getToken());
	}

	/**
	 * The saved feedback draft, or null when there is none.
	 */
	public String getFeedbackContent() {
		return prefs().getString(KEY_FEEDBACK, null);
	}

	public void saveFeedback(String content) {
		prefs().edit().putString(KEY_FEEDBACK, content).apply();
	}

	public void reSetFeedbackContent() {
		prefs().edit().remove(KEY_FEEDBACK).apply();
	}
}
