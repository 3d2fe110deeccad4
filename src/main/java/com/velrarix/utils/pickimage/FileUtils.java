package com.velrarix.utils.pickimage;

import android.content.Context;
import android.graphics.Bitmap;

import com.velrarix.utils.GlobalUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves bitmaps as JPEG files in the app's files directory on external storage (or its cache
 * directory when there is none).
 */
public class FileUtils {

	/**
	 * Writes bm as name.jpg and returns the file's absolute path; null when bm is null or the
	 * file cannot be written.
	 */
	public static String saveBitmap(Bitmap bm, String name) {
		if (bm == null) {
			return null;
		}
		Context context = GlobalUtils.getApplicationContext();
		File dir = context.getExternalFilesDir(null);
		if (dir == null) {
			dir = context.getCacheDir();
		}
		dir.mkdirs();
		File file = new File(dir, name + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return file.getAbsolutePath();
	}
}
