package com.velrarix.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs one polling task on the main thread every POOLING_TIME, from startPolling until
 * stopPolling.
 */
public class PollingUtils {

	/**
	 * 60 * 1000 ms is 60,000 ms, one minute.
	 */
	private static final int POOLING_TIME = 60 * 1000;

	private static Handler handler;
	private static Runnable poll;

	/**
	 * Runs task now and then every POOLING_TIME. A task started earlier is stopped first.
	 */
	public static void startPolling(final Runnable task) {
		stopPolling();
		handler = new Handler(Looper.getMainLooper());
		poll = new Runnable() {
			@Override
			public void run() {
				task.run();
				handler.postDelayed(this, POOLING_TIME);
			}
		};
		poll.run();
	}

	public static void stopPolling() {
		if (poll != null) {
			handler.removeCallbacks(poll);
			poll = null;
		}
	}
}
