package com.velrarix.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.velrarix.utils.IntentUtils;
import com.velrarix.utils.pickimage.Bimp;
import com.velrarix.utils.pickimage.FileUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Screen with no views that gets a picture from the album (type 48) or the camera (type 49),
 * crops it to a centred square when "crop" is set, saves it and returns its path under "url"
 * with the type as the result code. A cancel or an unreadable picture returns RESULT_CANCELED.
 */
public class GetPicActivity extends Activity {
	private int type;
	private boolean crop;
	/** Where the camera writes the photo. */
	private String cameraPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		type = getIntent().getIntExtra("type", 48);
		crop = getIntent().getBooleanExtra("crop", false);
		if (type == 49) {
			cameraPath = IntentUtils.enterPhoneFromCamera(this, type);
			if (cameraPath.isEmpty()) {
				finish();
			}
		} else {
			startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), type);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Bitmap bitmap = null;
		if (resultCode == RESULT_OK) {
			try {
				if (type == 49) {
					bitmap = Bimp.revitionImageSize(cameraPath);
				} else {
					InputStream in = getContentResolver().openInputStream(data.getData());
					bitmap = BitmapFactory.decodeStream(in);
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (bitmap != null) {
			if (crop) {
				int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
				bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2,
						(bitmap.getHeight() - size) / 2, size, size);
			}
			String path = FileUtils.saveBitmap(bitmap, String.valueOf(System.currentTimeMillis()));
			if (path != null) {
				setResult(type, new Intent().putExtra("url", path));
			}
		}
		finish();
	}
}
