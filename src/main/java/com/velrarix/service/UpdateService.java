/*
 * Each start runs a new thread that streams Constant.UPDATE_URL into update.apk. It then sends an
 * ACTION_VIEW intent with the APK MIME type so the installer opens the file. The service stops
 * itself whether the download worked or threw. The service is only started, never bound.
 */
package com.velrarix.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.velrarix.Config.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new APK from Constant.UPDATE_URL on a background thread, hands it to the package
 * installer, and stops.
 */
public class UpdateService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Network and file work run off the main thread, where onStartCommand is called.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					File apk = download(Constant.UPDATE_URL);
					Intent install = new Intent(Intent.ACTION_VIEW);
					install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
					// NEW_TASK is needed to start an activity from a Service context.
					install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(install);
				} catch (IOException e) {
					e.printStackTrace();
				}
				stopSelf();
			}
		}).start();
		// If the process is killed, the service is not restarted, so no download resumes.
		return START_NOT_STICKY;
	}

	private File download(String url) throws IOException {
		File dir = getExternalFilesDir(null);
		if (dir == null) {
			// Used when external storage is unavailable; every download overwrites the same
			// update.apk.
			dir = getCacheDir();
		}
		File file = new File(dir, "update.apk");
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
		} finally {
			conn.disconnect();
		}
		return file;
	}
}
