package com.velrarix.utils.pickimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads a picture from a file at reduced size for upload, and hands the album's picks back.
 */
public class Bimp {

	/**
	 * Paths of the pictures picked in the album (PickBucketActivity). The screen that opened the
	 * album takes them in its onResume and clears the list.
	 */
	public static List<String> selected = new ArrayList<String>();

	/**
	 * Decodes the file at path, halving its size until both sides are at most 1000 px.
	 * Throws IOException when the file cannot be decoded.
	 */
	public static Bitmap revitionImageSize(String path) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		while (options.outWidth / sampleSize > 1000 || options.outHeight / sampleSize > 1000) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			throw new IOException("cannot decode " + path);
		}
		return bitmap;
	}
}
