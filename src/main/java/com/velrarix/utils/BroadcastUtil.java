/*
 * A lazily created singleton keeps one Context, set by initBroadcastService, and sends broadcasts
 * carrying only an action, or an action plus a Bundle. Nothing is sent until that Context is set,
 * or when the action is null or empty.
 */
package com.velrarix.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class BroadcastUtil {
	private Context context;
	public static final String ACTION_LOGIN = "Login";
	public static final String ACTION_LOGOUT = "Logout";
	public static final String ACTION_LOCATION_UPDATED="LocationUpdated";

	private static BroadcastUtil instance;

	public static BroadcastUtil getInstance() {
		if (instance == null) {
			instance = new BroadcastUtil();
		}
		return instance;
	}

	public void initBroadcastService(Context context) {
		this.context = context;
	}

	public void sendBroadcast(String action) {
		if (context != null && action != null && !action.equals("")) {
			context.sendBroadcast(new Intent(action));
		}
	}

	public void sendBroadcast(String action, Bundle bundle) {
		if (context != null && action != null && !action.equals("")) {
			Intent intent = new Intent(action);
			// Receivers get this bundle back with getBundleExtra("data").
			intent.putExtra("data", bundle);
			context.sendBroadcast(intent);
		}
	}
}
