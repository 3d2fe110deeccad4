package com.velrarix;

import android.app.Activity;
import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.velrarix.utils.BroadcastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. Sets up the image loader and the broadcast helper, and keeps the list of open
 * activities that register with addActivity, so screens can close them by class name or close
 * them all.
 */
public class App extends Application {
	private static App instance;
	private final List<Activity> activities = new ArrayList<Activity>();

	public static App getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		BroadcastUtil.getInstance().initBroadcastService(this);
	}

	public void addActivity(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	/**
	 * Finishes every listed activity whose class name is in classNames.
	 */
	public void closeActivityByClassName(String[] classNames) {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			for (String name : classNames) {
				if (activity.getClass().getName().equals(name)) {
					activity.finish();
					activities.remove(activity);
					break;
				}
			}
		}
	}

	/**
	 * Finishes every listed activity, which closes the app.
	 */
	public void exit() {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		activities.clear();
	}
}
